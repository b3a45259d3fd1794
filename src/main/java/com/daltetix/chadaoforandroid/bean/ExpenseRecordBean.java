/*
 * Wraps a count and total, as strings, with a list of record rows.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class ExpenseRecordBean {
    public String count;
    public String total;
    public List<ExpenseRecordListBean> list;
}
