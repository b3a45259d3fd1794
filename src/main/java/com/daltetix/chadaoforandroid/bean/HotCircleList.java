package com.daltetix.chadaoforandroid.bean;

/**
 * One circle entry; counts arrive as strings and may be empty.
 */
public class HotCircleList {

    /**
     * circle_id : 4
     * circle_name : 菜品分享
     * theme_browsecount : 0
     * circle_desc : 菜品分享提供最美坊
     * circle_img :
     * circle_thcount : 3
     */

    public String circle_id;
    public String circle_name;
    public String theme_browsecount;
    public String circle_desc;
    public String circle_img;
    public String circle_thcount;
}
