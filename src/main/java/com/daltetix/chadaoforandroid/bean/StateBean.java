/*
 * toString returns type_name alone, so text lists calling toString show only the name.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 流水统计服务类型取类型状态（没有则为全部）
 */

public class StateBean {
    public String type_id;
    public String type_name;

    @Override
    public String toString() {
        return type_name;
    }
}
