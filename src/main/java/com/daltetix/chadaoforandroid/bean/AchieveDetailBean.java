/*
 * Achievement detail rows plus the overall order count and price, all as strings.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class AchieveDetailBean {
    public List<AchieveDetailArrBean> list;
    public String order_sum;
    public String order_price;
}
