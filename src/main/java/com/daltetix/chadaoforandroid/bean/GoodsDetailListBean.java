package com.daltetix.chadaoforandroid.bean;

public class GoodsDetailListBean {
    /**
     * Inventory log row. Stock values are strings, and lg_add_time is a string of epoch seconds,
     * as in the sample.
     */
    public String lg_id;            //进销存日志ID
    public String lg_goods_id;      //日志商品ID
    public String lg_goods_name;    //日志商品名称
    public String lg_goods_serial;    //日志商品序列号
    public String lg_goods_storage;    //日志商品原库存数量
    public String lg_member_id;     //日志操作人员ID
    public String lg_member_name;       //日志操作人员名称
    public String lg_type;      //日志类型
    public String lg_add_time;      //日志时间
    public String lg_shop_id;       //日志分店ID
    public String lg_old_storage;       //日志商品原始库存
    public String lg_now_storage;       //进销存商品当前库存
    public String lg_remark;        //进销存日志备注
    public String lg_stock_sn;      //进销存日志编号
}
