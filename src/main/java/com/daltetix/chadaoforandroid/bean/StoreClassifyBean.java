/*
 * Holds a store's id, avatar and name as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class StoreClassifyBean {
    public String store_id;
    public String store_avatar;
    public String store_name;
}
