/*
 * Detail of one points change with its description, signed amount and attached goods lines.
 * lg_integral keeps its sign inside the string, for example "+19". goods_count is a string,
 * separate from the goods_list size.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class IntelDetailDataObj {


    /**
     * lg_id : 2583
     * lg_desc : 会员 31***38 确认删除积分变更
     * lg_add_time : 2019-06-25 09:49:44
     * lg_remark : 会员 31***38 确认删除积分变更
     * goods_count : 0
     * lg_integral : +19
     * goods_list : [{"lg_goods_id":"","lg_goods_name":""},{"lg_goods_id":"","lg_goods_name":""},{"lg_goods_id":"","lg_goods_name":""}]
     */

    public String lg_id;
    public String lg_desc;
    public String lg_add_time;
    public String lg_remark;
    public String goods_count;
    public String lg_integral;
    public List<IntegralDetailGoodsBean> goods_list;

}
