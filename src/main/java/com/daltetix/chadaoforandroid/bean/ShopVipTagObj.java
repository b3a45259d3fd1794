package com.daltetix.chadaoforandroid.bean;

/**
 * Holds sors_id, sors_name and count, plus tag_id, is_store and name, which the sample keys do not
 * show.
 */
public class ShopVipTagObj {
    /**
     * sors_id : 1
     * sors_name : 正式员工
     * count : 1
     */


    public String sors_id;
    public String sors_name;
    public String count;

    //额外增加
    public String tag_id;
    public String is_store;
    public String name;


}
