/*
 * Member balance page data: avatar, name, phone, card, totals and the list of log entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class BalanceRecordBean {
    public String avatar;
    public String member_name;
    public String phone;
    public String card;
    public String all;
    public String use_all;
    public List<BalanceRecordListBean> list;
}
