/*
 * A goods item with id, cg_id, name, price, stock count and image, all held as strings.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * title: GoodsDetail
 * Description: 商品信息包含商品备货数量
 */
public class GoodsDetail {
    public String goods_id;
    public String cg_id;
    public String good_name;
    public String price;
    public String goods_storage;
    public String image;
}
