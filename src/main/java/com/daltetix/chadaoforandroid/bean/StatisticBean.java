/*
 * Pairs a display name with a picName string; carries no behavior.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 类说明: 统计实体
 */

public class StatisticBean {
    public String name;
    public String picName;
}
