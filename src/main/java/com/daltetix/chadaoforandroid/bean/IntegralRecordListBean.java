package com.daltetix.chadaoforandroid.bean;

/**
 * One points change. lg_integral keeps its sign as text, for example "+112".
 */
public  class IntegralRecordListBean {

    /**
     * lg_shop_id : 2
     * lg_shoper_id :
     * lg_order_id : =lou=201902232199859339+198
     * lg_remark : 人工操作
     * lg_integral : +112
     * lg_add_time : 2019-02-23 14:33:13
     * lg_id : 8
     * lg_desc : 积分变更【+112】订单号【=lou=201902232199859339+198】
     * lg_sorser_id : 20
     */

    public String lg_shop_id;
    public String lg_shoper_id;
    public String lg_order_id;
    public String lg_remark;
    public String lg_integral;
    public String lg_add_time;
    public String lg_id;
    public String lg_desc;
    public String lg_sorser_id;
}
