/*
 * Wraps one PersonInfoOBJ under the info key shown in the sample.
 */
package com.daltetix.chadaoforandroid.bean;

public class PersonInfoBean {

    /**
     * info : {"avatar":"/shop/member/avatar.png","member_id":"308929","own_id":"13","job":"总会","sex":"0","birthday":"","entry_time":"","limits":"00","list":[]}
     */

    public PersonInfoOBJ info;
}
