/*
 * Seven string fields, including finish_rate and the two money amounts, so any arithmetic on them
 * needs parsing first.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 城市公司业绩
 */
public class ShopPerformInfoBean {
    /**
     * shop_name :
     * shop_logo :
     * time :
     * finish_rate :
     * finish_deeds :
     * shoper_deeds_money :
     * deeds_money :
     */

    public String shop_name;
    public String shop_logo;
    public String time;
    public String finish_rate;
    public String finish_deeds;
    public String shoper_deeds_money;
    public String deeds_money;
}
