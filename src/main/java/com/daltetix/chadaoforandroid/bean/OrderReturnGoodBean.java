/*
 * Names one returned item with its id, image and quantity, all as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class OrderReturnGoodBean {


    /**
     * goods_name : 西芹
     * goods_id : 3
     * goods_image :
     * goods_num : 1
     */

    public String goods_name;
    public String goods_id;
    public String goods_image;
    public String goods_num;
}
