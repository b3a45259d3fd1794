/*
 * Adds sum and a list of RevenueMonthDayBean days to CommonOBJ. In the sample, sum 1.12 equals the
 * four totals 0.00 + 1.00 + 0.01 + 0.11, but nothing here computes or checks it.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * list : [{"time":"1614650196","total":"0.00","times":"20210302","week":"二"},{"time":"1613386640","total":"1.00","times":"20210215","week":"一"},{"time":"1612851678","total":"0.01","times":"20210209","week":"二"},{"time":"1612180422","total":"0.11","times":"20210201","week":"一"}]
 * sum : 1.12
 */

public class RevenueAccountMonthDayBean extends CommonOBJ {
    public String sum;
    public List<RevenueMonthDayBean> list;
}
