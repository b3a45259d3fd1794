/*
 * Holds a list of class strings and a list of stores with their goods, plus a manager flag and a
 * server timestamp.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class BillIndexInfoBean {
    public String company_goods;//商家剩余所有志愿者商品
    public String manager;//管理员,1:管理员 0 不是管理员
    public long time;  //服务器时间戳
    public List<String> class_list;
    public List<BillStoreInfoBean> store_list;
}
