/*
 * One balance log entry. All fields are strings, including the amounts lg_money, lg_moneys and
 * lg_total_money, so callers must parse them before doing arithmetic.
 */
package com.daltetix.chadaoforandroid.bean;

public class BalanceRecordListBean {
    public String lg_add_time; // 添加时间
    public String lg_order_id; // 操作对象id
    public String type;
    public String lg_type; // 类别标识
    public String lg_money; // 会员金额
    public String lg_moneys;
    public String lg_total_money; // 共计金额
    public String lg_id; // 日志id
    public String lg_desc; // 备注
    public String lg_shop_id;
    public String refund_state; // 售后单
    public String lg_shoper_id;
    public String lg_sorser_id;
}
