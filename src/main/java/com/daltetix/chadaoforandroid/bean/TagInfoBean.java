package com.daltetix.chadaoforandroid.bean;

/**
 * 员工详情 标签
 */

public class TagInfoBean {

    /**
     * auto_tags : 2
     * order_sum : 3
     * id : 18
     * sors_id : 1247
     * name : 23
     * integral : 23
     * is_store : 收货区
     * total : 1
     */

    public String auto_tags;
    /**
     * All values are strings, including numeric counts such as order_sum "3".
     */
    public String order_sum;
    public String id;
    public String sors_id;
    public String name;
    public String integral;
    public String is_store;
    public String total;
    public String sors_name;
}
