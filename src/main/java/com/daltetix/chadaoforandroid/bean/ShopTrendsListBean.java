/*
 * One entry of ShopTrendsBean.goods_list. Its counters, such as strace_praise, strace_cool,
 * strace_spread, strace_comment and comment_count, are strings, while its goods data sits in a
 * nested ShopTrendsGoodBean.
 */
package com.daltetix.chadaoforandroid.bean;

public class ShopTrendsListBean{

    /**
     * strace_id : 23
     * strace_title : 呵呵呵呵呵呵呵呵
     * strace_storeid : 10699
     * strace_content : sadsadsa'dsadsada
     * strace_storelogo : chadao/h_store_img/201811/tuoyuan1_2019021510120.png
     * strace_storename : 【测试专用】发的发的
     * strace_time : 1492503481
     * strace_praise : 42
     * strace_cool : 55
     * strace_spread : 0
     * strace_state : 1
     * strace_type : goodsdata
     * strace_goodsdata : {"stat":"1","goods_image":"tuoyuan1_2019021510120_thumb.png","goods_id":"1016","store_id":"10699","goods_name":"单色配色版","is_favorites":"0","goods_price":"0.01","goods_freight":"0.00"}
     * is_strace_goodsdata : 1
     * strace_comment : 5
     * is_praise : 0
     * comment_count : 1
     */

    public String strace_id;
    public String strace_title;
    public String strace_storeid;
    public String strace_content;
    public String strace_storelogo;
    public String strace_storename;
    public String strace_time;
    public String strace_praise;
    public String strace_cool;
    public String strace_spread;
    public String strace_state;
    public String strace_type;
    /**
     * In the sample, strace_goodsdata is an object rather than a string, so it maps to
     * ShopTrendsGoodBean; strace_type is goodsdata there.
     */
    public ShopTrendsGoodBean strace_goodsdata;
    /**
     * A separate string flag, "1" in the sample, kept beside strace_goodsdata; nothing here makes
     * the two agree.
     */
    public String is_strace_goodsdata;
    public String strace_comment;
    public String is_praise;
    public String comment_count;
}
