/*
 * Holds the details carried in RecMealBean.b_info. Every scalar, including quota, prices, counts
 * and times, is a string; goods_image is an ArrayList of image names and goods_list holds
 * MealGoodInfoBean entries. goods_count is a separate string, and nothing here ties it to the size
 * of goods_list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.ArrayList;
import java.util.List;

public class RecMealInfoObj {
    /**
     * bl_id : 71
     * bl_name : 5
     * bl_quota : 6.00
     * bl_discount_price : 7.00
     * bl_state : 1
     * bl_starttime : 1605078569
     * bl_endtime : 1606288169
     * goods_storage : 0
     * goods_count : 2
     * goods_prices : 19.1500
     * goods_image : ["0029_8c5308ebface2d35f3ba5d8c2ab236d5_n.jpg","0025_ebe9bc795af5b96fbe231e4af364db85_n.jpg"]
     */

    public String bl_id;
    public String bl_name;
    public String bl_quota;
    public String bl_discount_price;
    public String bl_state;
    public String bl_starttime;
    public String bl_endtime;
    public String goods_storage;
    public String goods_count;
    public String goods_prices;
    public ArrayList<String> goods_image;
    public List<MealGoodInfoBean> goods_list;
}
