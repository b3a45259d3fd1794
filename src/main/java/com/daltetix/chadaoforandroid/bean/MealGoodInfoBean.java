/*
 * One goods line of a meal package with its image path, name, price text and id. goods_serial is
 * private while the other fields are public.
 */
package com.daltetix.chadaoforandroid.bean;

public class MealGoodInfoBean {

    /**
     * goods_serial : 951
     * goods_image : shangcheng/shops/goods/2018/03/14/5adcacefe0fa8.png
     * goods_name : 东北大米i东北大米东北大米东北大米东北大米东北大米
     * goods_price : 000
     * goods_id : 7
     */

    private String goods_serial;
    public String goods_image;
    public String goods_name;
    public String goods_price;
    public String goods_id;
}
