/*
 * Personal performance payload: commission text, money totals, ranking text, order rows and the
 * months to choose from. The order rows reuse IndividualArrBean, so they can be parcelled and
 * passed on to another screen.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class IndividualBean extends CommonOBJ{

    /**
     * deeds : 提成：0
     * no_month_money :
     * month_money :
     * today_money :
     * order_lists : [{"week":"3","payment_time":"2019-03-13","order_type":"online,offline","order_id":"20190312034775563314,ybj20190312591906990100","order_amount":"295.00","refund_state":"","order_state":"已完成","refund_amount":"","payment_code":"支付宝支付,现金支付","name":"","part":"360","together":"3","state":"1"}]
     * monarr : ["02","01","12","11","10","09"]
     * deeds_sort : 未上榜
     */

    public String deeds;
    public String no_month_money;
    public String month_money;
    public String today_money;
    public String deeds_sort;
    public List<IndividualArrBean> order_lists;
    /**
     * Month choices as strings, for example "02" and "01", in the order the server lists them.
     */
    public List<String> monarr;
}
