package com.daltetix.chadaoforandroid.bean;

/**
 * 文件名: SupplierGoodsBean
 * 类说明: 品宝特产店下商品列表
 */

public class SupplierGoodsBean {

    /**
     * goods_id : 4689349078576608392
     * goods_commonid : 403
     * goods_price : 30.00
     * goods_name : 雨花石锁扣穿心链
     */

    public String goods_id;
    /**
     * goods_id is kept as a string since sample ids like "4689349078576608392" exceed what an int
     * holds.
     */
    public String goods_commonid;
    public String goods_price;
    public String goods_image;
    public String goods_name;
}
