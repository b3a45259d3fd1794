/*
 * Adds a list of stock-check records to the data and error strings inherited from CommonOBJ.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class CheckStockRecordObj extends CommonOBJ {
    public List<CheckStockRecordListBean> list;
}
