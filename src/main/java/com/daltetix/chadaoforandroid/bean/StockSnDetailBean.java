package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 类说明: 流水号明细data
 */

public class StockSnDetailBean {

    /**
     * stock_id : 14269
     * stock_sn : ST1514517668_0072
     * stock_shop_id : 1473
     * stock_type : 1
     * stock_managers :
     * stock_member_id : 15027
     * stock_member_name : sdfsdfs
     * stock_remark : fffffsdf
     * stock_add_time : 1514517669
     */

    public String stock_id;
    /**
     * Times are Unix-seconds strings, and stock_managers may be empty.
     */
    public String stock_sn;
    public String stock_shop_id;
    public String stock_type;
    public String stock_managers;
    public String stock_member_id;
    public String stock_member_name;
    public String stock_remark;
    public String stock_add_time;
    /**
     * Goods lines belonging to this stock serial.
     */
    public List<StockSnDetailListBean> list;

}
