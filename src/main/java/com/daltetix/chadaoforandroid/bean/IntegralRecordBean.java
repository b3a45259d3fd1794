/*
 * Points record page: total and used points as strings plus the individual records.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class IntegralRecordBean {


    /**
     * all : 0
     * use_all :
     */
    public String all;
    public String use_all;
    public List<IntegralRecordListBean> list;
}
