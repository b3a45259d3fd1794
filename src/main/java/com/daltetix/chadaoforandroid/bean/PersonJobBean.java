package com.daltetix.chadaoforandroid.bean;

/**
 * One shop and the job held there.
 */
public class PersonJobBean {

    /**
     * shop_id : 336711
     * shop_name : 新开店铺
     * job : 超级管理员
     */

    public String shop_id;
    public String shop_name;
    public String job;
}
