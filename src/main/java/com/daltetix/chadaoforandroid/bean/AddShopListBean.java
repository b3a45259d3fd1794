/*
 * Cart row for one goods spec. Server fields such as prices, stock and start quantities are
 * strings. curpagerNumber and totalPrice are the only numeric fields, so string values must be
 * parsed before they are used in arithmetic.
 */
package com.daltetix.chadaoforandroid.bean;

public class AddShopListBean {
    /**
     * 购物车数据Bean
     */
    public String goods_id;
    public String goods_spec;
    public String goods_promotion_price;//商品销售价格
    public String goods_price;//价格
    public String vip_price;
    public String b_price1;
    public String b_price;
    public String goods_promotion_type;
    public String volume_price;
    public String start_price1;
    public String upper_limit;//限制购买按钮
    public String goods_storage;//商品库存
    public String store_id;
    public String start_num;//起购数量
    public String start_num1;
    public String start_price;
    public int curpagerNumber;
    public double totalPrice;
}
