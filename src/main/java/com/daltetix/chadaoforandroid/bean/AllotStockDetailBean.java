/*
 * Transfer document detail extending CommonOBJ: source and target shop names, initiator,
 * description, remark, state, add time and the transferred goods.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class AllotStockDetailBean extends CommonOBJ{
    /**
     * 调拨单详情
     */
    public String allot_id;
    public String allot_sn;
    public String allot_from_shop_name;
    public String allot_to_shop_name;
    public String allot_from_shoper_name;
    public String allot_desc;
    public String allot_remark;
    public String allot_state;
    public String allot_add_time;
    public List<AllotStockDetailList> goods_list;

}
