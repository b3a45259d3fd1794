/*
 * Wraps an integral-settings response; datas and data share one type, and error carries a string
 * alongside them.
 */
package com.daltetix.chadaoforandroid.bean;

public class MemberIntegralBean {

    /**
     * datas : {"setting":[{"integral_config_id":"1","integral_proportion":"0.0100","integral_get_digits":"10.00","integral_usedig":"100","integral_moneys":"1","integral_usemax":"20","description":"获取积分:订单金额")}]}
     */

    public MemberIntegralInfoBean datas;
    public MemberIntegralInfoBean data;
    public String error;
}
