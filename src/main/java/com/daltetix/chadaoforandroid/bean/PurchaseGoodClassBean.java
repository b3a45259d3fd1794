package com.daltetix.chadaoforandroid.bean;

/**
 * Goods category entry. gc_parent_id 0 in the sample marks a top-level category.
 */
public class PurchaseGoodClassBean {


    /**
     * type_id : 1
     * type_name : 默认
     * commis_rate : 2
     * gc_id : 1
     * gc_name : 游戏设备
     * gc_parent_id : 0
     * child :
     * childchild :
     * gc_title :
     * gc_keywords :
     * gc_description :
     * gc_sort : 1
     * gc_virtual : 0
     * depth : 0
     */

    public String type_id;
    public String type_name;
    public String commis_rate;
    public String gc_id;
    public String gc_name;
    public String gc_parent_id;
    public String child;
    public String childchild;
    public String gc_title;
    public String gc_keywords;
    public String gc_description;
    public String gc_sort;
    public String gc_virtual;
    /**
     * Kept as a String even though the sample value is numeric.
     */
    public String depth;

}
