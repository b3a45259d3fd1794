/*
 * Wraps one MemberInfoBean under the info key shown in the sample data.
 */
package com.daltetix.chadaoforandroid.bean;

public class MemberSpeciallyBean {


    /**
     * info : {"name":"","sor_member_id":"123","sex":"","age":"","integral":"3","balance":"0.00","blank":false,"card":"0","is_card":"0","cards":"","intention":"0","remark":"","source":"订单来源"}
     */

    public MemberInfoBean info;

}
