/*
 * Holds the list of TimeResultBean options under the key time.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 流水统计时间集合
 */

public class TimesResultBean {
    public List<TimeResultBean> time;
}
