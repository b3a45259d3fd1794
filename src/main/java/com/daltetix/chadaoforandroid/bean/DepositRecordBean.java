/*
 * Adds deposit record rows and their header and filter lists to CommonOBJ's data and error.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class DepositRecordBean extends CommonOBJ {
    public String isButton;//判断是否可以审核
    public List<DepositRecordListBean> list;
    public List<String> monarr;  //表头
    public List<StateBean> state; //按状态筛选名称
}
