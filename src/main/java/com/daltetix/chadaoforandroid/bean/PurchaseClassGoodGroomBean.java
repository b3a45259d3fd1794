package com.daltetix.chadaoforandroid.bean;

/**
 * Goods card data. Prices stay as the server's formatted Strings.
 */
public class PurchaseClassGoodGroomBean {


    /**
     * stat : 1
     * salenum : 0
     * price : 0.00
     * fav_id : 120902
     * goods_name : TCL 55A950U 55英寸4K超高清Mini LED超薄坚韧全面屏液晶电视
     * address : 湖南 长沙
     * goods_commonid : 120902
     * marketprice : 98.00
     * goods_image :
     * goods_marketprice : 98.00
     * goods_salenum : 0
     * goods_id : 120902
     * have_gift : 0
     * gife : []
     */

    public String stat;
    public String salenum;
    public String price;
    public String fav_id;
    public String goods_name;
    public String address;
    public String goods_commonid;
    public String marketprice;
    public String goods_image;
    public String goods_marketprice;
    public String goods_salenum;
    public String goods_id;
    public String have_gift;
    /**
     * Declared as a String, but the sample holds an array.
     */
    public String gife;

}
