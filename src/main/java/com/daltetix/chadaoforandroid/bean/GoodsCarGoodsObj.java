/*
 * A cart goods entry with tiered pricing (b_num/b_price and b_num1/b_price1), stock, an upper
 * limit and a gift_list. Client-side fields childType, state, childChooseBloo and is_select sit
 * alongside the server data. Every quantity and price arrives as a string, so callers must parse
 * values before comparing them.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodsCarGoodsObj {
    //type为1的时候自定义的赠品标题ID 其为GoodsCarGiftBean中gift_id下Item对应的赠品组的名称
    public int childType;
    public String cart_id;
    public String shop_id;
    public String store_id;
    public String store_name;
    public String goods_id;
    public String goods_name;
    public String goods_price;
    public String goods_num;
    public String goods_image;
    public String b_num;        //初始价开始购买数量
    public String b_price;        //初始价
    public String b_num1;        //第二阶梯开始购买数量
    public String b_price1;        //第二阶梯价格
    public boolean state;        //自定义参数
    public boolean childChooseBloo;        //自定义参数
    public String stat;
    public String goods_commonid;
    public String gc_id;
    /**
     * The purchase cap is held as text; parse it before comparing it with goods_num or
     * goods_storage.
     */
    public String upper_limit;
    public String goods_storage;        //库存数量
    public String have_gift;        //赠品
    public String goods_image_url;
    /**
     * Stays null unless the JSON contains gift_list, so check it before iterating.
     */
    public List<GoodsCarGiftBean> gift_list;
    //一号服 独享
    public boolean is_select; //购物车商品选中状态
    public String lose_name; //库存不足

    /**
     * Lists every field in declaration order, with string values in single quotes, so a null
     * cart_id prints as cart_id='null'.
     */
    @Override
    public String toString() {
        return "GoodsCarGoodsObj{" +
                "childType=" + childType +
                ", cart_id='" + cart_id + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", store_id='" + store_id + '\'' +
                ", store_name='" + store_name + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_price='" + goods_price + '\'' +
                ", goods_num='" + goods_num + '\'' +
                ", goods_image='" + goods_image + '\'' +
                ", b_num='" + b_num + '\'' +
                ", b_price='" + b_price + '\'' +
                ", b_num1='" + b_num1 + '\'' +
                ", b_price1='" + b_price1 + '\'' +
                ", state=" + state +
                ", childChooseBloo=" + childChooseBloo +
                ", stat='" + stat + '\'' +
                ", goods_commonid='" + goods_commonid + '\'' +
                ", gc_id='" + gc_id + '\'' +
                ", upper_limit='" + upper_limit + '\'' +
                ", goods_storage='" + goods_storage + '\'' +
                ", have_gift='" + have_gift + '\'' +
                ", goods_image_url='" + goods_image_url + '\'' +
                ", is_select=" + is_select +
                ", lose_name='" + lose_name + '\'' +
                '}';
    }
}
