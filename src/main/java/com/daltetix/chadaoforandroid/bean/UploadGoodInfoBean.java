/*
 * Goods editing data: prices and ids are strings, images and body are string lists, and sttr_info
 * carries UploadAttrBean attribute pairs; good_class_id and gc_id are separate fields.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class UploadGoodInfoBean {
    public String brand_id;
    public String good_class_id;
    public String good_class_name;
    public String goods_name;
    public String cost_price;
    public String goods_serial;
    public String goods_price;
    public List<String> goods_image;
    public List<String> goods_body;

    public List<UploadAttrBean> sttr_info;
    public String goods_commonid;
    public String type_id;
    public String brand_name;
    public String gc_id;



    public String gc_name;
}
