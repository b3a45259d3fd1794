/*
 * Holds one goods record for editing: shop, ids, names, class, brand, sales, prices, storage,
 * times, state, serial, an image list and attribute pairs.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class EditComGoodBean {
    public String shop_id;
    public String shop_name;
    public String id;
    public String good_iname;
    public String good_class_id;
    public String good_name;
    public String brand_name;
    public String goods_salenum;
    public String price;
    public String goods_storage;
    public String goods_addtime;
    public String goods_edittime;
    public String goods_body_url;
    public String goods_id;
    public String goods_class_name;
    public String cost_price;
    public String goods_state;
    public String goods_serial;
    public List<String> image;

    public List<SttrInfoBean> sttr_info;//属性列表
    /**
     * Each attribute pairs attr_name with a value, and that value field is also called sttr_info,
     * the same name as the list that holds it.
     */
    public static class SttrInfoBean {
        public String attr_name;  //属性名
        public String sttr_info;  //属性值

    }
    

}
