/*
 * A child goods category, linked to its parent through stc_parent_id, with its own sort order and
 * state.
 */
package com.daltetix.chadaoforandroid.bean;

public class GoodClassChildrenBean {

    public String stc_id;
    public String store_id;
    public String stc_name;
    public String stc_parent_id;
    public String stc_sort;
    public String stc_state;
}
