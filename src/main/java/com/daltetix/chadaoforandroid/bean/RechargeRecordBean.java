/*
 * Pairs the RechargeRecordListBean entries in list with the monarr strings, on top of CommonOBJ.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class RechargeRecordBean extends CommonOBJ {
    public List<RechargeRecordListBean> list;
    //日期字符串组
    public List<String> monarr;
}
