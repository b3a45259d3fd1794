/*
 * Summary row for one achievement order, with every field kept as a string.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.Objects;

/**
 * 汇总数据
 */
public class AchieveOrderObj {
    public String order_id;//订单id
    public String yjbid;//业绩id
    public String order_name;//业绩名称
    public String add_time;//时间
    public String order_amount;//单数
    public String refund_state;//售后
    public String week;//时间周期

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AchieveOrderObj that = (AchieveOrderObj) o;
        // Only order_id and order_name decide equality and the hash, so rows differing only in
        // time, amount, refund state or week are equal and collapse in hash sets.
        return Objects.equals(order_id, that.order_id) && Objects.equals(order_name, that.order_name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(order_id, order_name);
    }
}
