/*
 * Wraps merge_list, the cross-month records returned together.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class AcrossMonthBean {
    public List<AcrossMonthResultBean> merge_list;
}
