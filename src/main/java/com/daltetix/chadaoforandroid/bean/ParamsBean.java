/*
 * Pairs a url string with a map of string parameters.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.Map;

public class ParamsBean {


    /**
     * url :
     * deviceinfo : {"verifyPwd":"0","queryWechatInfo":"0","verifyTip":null,"skipCode":"false","isSupportWxp":"0","reserveTime":"00:18","refundLogin":"0","curversion":"0","login":"1","verifyUser":"0","reserve_info":null,"verifyTime":"00:02","logoutModify":null,"vip_version":"3.5.5","scanAndPay":"1","loginModify":"/doPayTyicLogin.php;","startCity":"0","updateUrl":null,"needModify":"0","codeModify":"pos_torefund.php;pos_torefund_main.php;","verifyType":"0","trace_no":"","invoiceInfo":"invoiceInfo"}
     */

    public String url;
    /**
     * Keys and values are both strings, so callers turn flags such as "0" or "1" into numbers or
     * booleans themselves.
     */
    public Map<String, String> params;
}
