package com.daltetix.chadaoforandroid.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reception goods detail. It holds two image lists, goods_image and image, and each can be null
 * independently.
 */
public class RecGoodInfoObj {
    /**
     * goods_name : 豆腐板
     * goods_id : 291
     * price : 25.525
     * goods_image : 0003_ab7e1cf3e81faf4b9a992b6812fc1cde_n.jpg
     * good_class_name :
     * good_class_id : 0
     * goods_storage : 990
     * goods_class_name :
     * shop_name : 发的发的
     * goods_serial : GCHANDAP03280926136
     * good_name : 豆腐板1
     * c_id : 1
     * cg_id : 0
     * image : ["0019_ef4a0d90dc7ba2d83d45053aad442993_c.jpg"]
     * goods_price : 25.525
     */

    public String goods_name;
    public String goods_id;
    public String price;
    public String good_class_id;
    public String goods_storage;
    public String shop_name;
    public String goods_serial;
    public String good_name;
    public String c_id;
    public String cg_id;
    public String goods_price;
    public String goods_body_url;
    /**
     * Concrete ArrayList, unlike image, which stays a List.
     */
    public ArrayList<String> goods_image;
    public String goods_class_name;
    public List<String> image;
}
