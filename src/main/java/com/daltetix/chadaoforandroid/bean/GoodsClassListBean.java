/*
 * A top-level store goods category with its id, parent id, sort order and state, plus its children
 * list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodsClassListBean {
    public String stc_id;
    public String store_id;
    public String stc_name;
    public String stc_parent_id;
    public String stc_sort;
    public String stc_state;
    public List<GoodClassChildrenBean> children;
}
