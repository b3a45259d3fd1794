/*
 * Income and expense summary with the in and out totals, a month list, log entries and a table of
 * type labels. The state entries carry key and val pairs, and their key values match the lg_type
 * codes on each log entry.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class IncomeExpensesBean extends CommonOBJ{

    /**
     * monarr : ['05','04','03']
     * pd_log_list : [{"lg_shop_id":"2","lg_type":"order_refund","lg_av_amount":"2919.90","lg_freeze_amount":"2000.00","lg_remnant":"4919.90","lg_add_time":"1555055493","lg_desc":"退款金额:2000.000;成本充值:10000.00;净收益:-10000.00","lg_pdr_pdc_order_id":"20190308527189031960","order_type":"15","pay_type":"4"}]
     * lg_in : 0.00
     * lg_out : -10000.00
     * state : [{"key":"buyer_id","val":"订单买家","incremental":true},{"key":"stock-out","val":"进货支出"},{"key":"order_refund","val":"退款金额"}]
     */

    public String lg_in;
    public String lg_out;
    public List<String> monarr;
    public List<IncomeExpensesListBean> pd_log_list;
    public List<StateBean> state;

}
