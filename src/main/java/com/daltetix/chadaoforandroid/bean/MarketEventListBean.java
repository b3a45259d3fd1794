package com.daltetix.chadaoforandroid.bean;

/**
 * Marketing event summary; event_state is text such as "end".
 */
public class MarketEventListBean  {

    /**
     * event_name : 双十一
     * event_state : end
     * event_sales :
     * event_id : 3
     */

    public String event_name;
    public String event_state;
    public String event_sales;
    public String event_id;
}
