/*
 * count is the only int field and holds 0 until set; the shop fields stay strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class ShopStaffBean{

    /**
     * shop_name : 松湖店
     * count : 8
     * shop_id : 19842
     */

    public String shop_name;
    public int count;
    public String shop_id;

}
