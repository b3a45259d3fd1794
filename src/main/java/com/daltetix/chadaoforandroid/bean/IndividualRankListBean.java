package com.daltetix.chadaoforandroid.bean;

/**
 * One ranking row; money and rate are decimal strings, add_time is Unix seconds.
 */
public class IndividualRankListBean {

    /**
     * id :
     * shop_id : 2
     * shop_name : 商家入驻自动创建
     * finish_deeds : 4
     * deeds_money : 190.10
     * add_time : 1548852661
     * realname : 呼叫中心
     * deeds_time : 2018-8-6 13:21:27
     * finish_rate : 33.3
     * avatar :
     * shoper_name :
     * shoper_id : 3
     */
    public String id;
    public String shop_id;
    public String shop_name;
    public String finish_deeds;
    public String deeds_money;
    public String add_time;
    public String realname;
    public String deeds_time;
    public String finish_rate;
    public String avatar;
    public String shoper_name;
    public String shoper_id;
}
