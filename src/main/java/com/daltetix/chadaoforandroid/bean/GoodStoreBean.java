/*
 * Store summary: id, name, sales, stars, logo link, credit average and a favorited flag.
 */
package com.daltetix.chadaoforandroid.bean;

public class GoodStoreBean {

    public String store_id;
    public String store_name;
    public String num_sales;
    public String good_star;
    public String log_url;
    public boolean is_favorate;
    public String store_credit_average;
}
