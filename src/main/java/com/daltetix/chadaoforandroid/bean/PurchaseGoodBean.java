/*
 * Holds one purchased goods line as flat string fields for ids, quantities, delivery and refund
 * counts, pricing and images.
 */
package com.daltetix.chadaoforandroid.bean;

public class PurchaseGoodBean {

    /**
     * c_id : 8
     * goods_id : 361878
     * shop_id : 8
     * goods_num : 1
     * commis_rate : 10
     * gc_id : 0
     * deliver_num : 0
     * deliver_goods_num : 0
     * owe_deliver_num : 1
     * refund : 0
     * goods_type : 4
     * rec_id : 18
     * order_id : 26
     * store_id : 22
     * buyer_id : 1
     * promotions_id : 0
     * refund_num : 0
     * goods_url :
     * image_url :
     * image_60_url :
     * goods_pay_price : 120.00
     * goods_type_cn : 整单折扣
     */

    public String c_id;
    public String goods_id;
    public String shop_id;
    /**
     * Counts such as goods_num, deliver_num and refund_num are strings too, so they must be parsed
     * before they are compared.
     */
    public String goods_num;
    public String commis_rate;
    public String gc_id;
    public String deliver_num;
    public String deliver_goods_num;
    public String owe_deliver_num;
    public String refund;
    public String goods_type;
    public String rec_id;
    public String order_id;
    public String store_id;
    public String buyer_id;
    public String promotions_id;
    public String refund_num;
    public String goods_url;
    public String image_url;
    public String image_60_url;
    /**
     * Decimal text such as 120.00 in the sample; parse it before doing arithmetic.
     */
    public String goods_pay_price;
    public String goods_type_cn;
    /**
     * goods_name, goods_price and goods_image do not appear in the sample above, and they stay
     * null whenever nothing sets them.
     */
    public String goods_name;
    public String goods_price;
    public String goods_image;

}
