/*
 * Pairs a current-period total, an all-time total and an order count with the rows behind them.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class BillsDueStatisticBean {
    public String this_total;//本期
    public String all_total;//全部
    public String count;//订单数
    public List<BillsDueArrBean> list;
}
