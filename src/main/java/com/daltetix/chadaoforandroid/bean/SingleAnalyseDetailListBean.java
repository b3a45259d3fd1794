/*
 * One row of SingleAnalyseInfo.goods_list; sorser_name is the only field the sample keys lack, and
 * all eight fields are strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class SingleAnalyseDetailListBean {
    /**
     * order_id : 6007
     * goods_pay_price : 2.99
     * time : 15:27
     * day : 2020-11-12
     * goods_num : 1
     * goods_type : reception
     * payment_time : 1605135452
     */

    public String sorser_name;
    public String order_id;
    public String goods_pay_price;
    public String time;
    public String day;
    public String goods_num;
    public String goods_type;
    public String payment_time;
}
