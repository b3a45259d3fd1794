/*
 * Holds one delivered line's goods id, count and rec_id as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class DeliverGoodBean {
    public String goods_id;
    public String goods_num;
    public String rec_id;
}
