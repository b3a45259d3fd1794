/*
 * One balance log entry. Amounts such as lg_av_amount, lg_remnant and signed sums are all kept as
 * strings, so a caller must parse them before doing any arithmetic. A sign such as in -10000.00 is
 * part of the text.
 */
package com.daltetix.chadaoforandroid.bean;

public class IncomeExpensesListBean {

    /**
     * lg_shop_id : 2
     * lg_type : order_refund
     * lg_av_amount : 2919.90
     * lg_freeze_amount : 2000.00
     * lg_remnant : 4919.90
     * lg_add_time : 1555055493
     * lg_desc : 退款金额:2000.000;成本充值:10000.00;净收益:-10000.00
     * lg_pdr_pdc_order_id : 20190308527189031960
     * order_type : 15
     * pay_type : 4
     */

    public String lg_shop_id;
    public String lg_type;
    public String lg_av_amount;
    public String lg_freeze_amount;
    public String lg_remnant;
    public String lg_add_time;
    public String lg_desc;
    public String lg_pdr_pdc_order_id;
    public String order_type;
    public String pay_type;
}
