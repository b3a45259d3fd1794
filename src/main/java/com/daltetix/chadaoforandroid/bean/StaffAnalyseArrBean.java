/*
 * One per-person result row; count and amount are strings, not numbers.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 授权列表统计异常结果
 */

public class StaffAnalyseArrBean {

    public String realname;
    public String count;
    public String amount;
    public String shoper_id;
}
