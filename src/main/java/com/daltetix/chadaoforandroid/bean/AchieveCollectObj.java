/*
 * Wraps the grouped achievement orders of a personal summary.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 个人汇总
 */
public class AchieveCollectObj {
    public List<AchieveOrderObj> order_group_list;
}
