/*
 * Bundles a check_remark string with the list of StockRecordDetailListObj records.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 类说明: 记录信息
 */

public class StockRecordDetailObj {
    public String check_remark;
    public List<StockRecordDetailListObj> list;

}
