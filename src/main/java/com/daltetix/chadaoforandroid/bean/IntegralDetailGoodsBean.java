/*
 * One goods line attached to a points change, with its id, name and image.
 */
package com.daltetix.chadaoforandroid.bean;

public class IntegralDetailGoodsBean {


    /**
     * lg_goods_id : 52197
     * lg_goods_name : 【普通规格】<蔬菜类>蔬菜0422新
     */

    public String lg_goods_id;
    public String lg_goods_name;
    public String lg_goods_image;
}
