/*
 * One followed store, with its id, avatar, name, rate, collect count and credit, plus an isSel
 * selection flag.
 */
package com.daltetix.chadaoforandroid.bean;

public class FocusStore {
    public String fav_id;
    public String store_id;
    public String store_avatar;
    public String store_name;
    public String store_rate;
    public String store_collect;
    public String store_credit;
    public boolean isSel;
}
