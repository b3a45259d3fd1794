package com.daltetix.chadaoforandroid.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明: 库存商品信息
 */

public class StockGoodInfo {
    /**
     * id : 14230
     * shop_id : 1473
     * good_class_id : 1168
     * good_iname : 测试入库
     * good_name : 测试入库
     * price : 0.0000
     * goods_body_url : true
     * goods_salenum : 0
     * goods_serial :
     * goods_class_name : 白酒
     * goods_state : 1
     * goods_id : 1381
     * goods_edittime : 1514170637
     * goods_storage : 50
     * goods_addtime : 1514170637
     */

    public String id;
    /**
     * All numeric fields arrive as text, for example price "0.0000" and Unix-second times such as
     * "1514170637".
     */
    public String shop_id;
    public String good_class_id;
    public String good_iname;
    public String shop_name;
    public String good_name;
    public String brand_name;
    public String price;
    /**
     * Sample value is "true" as a string, so compare text rather than treating it as a URL.
     */
    public String goods_body_url;
    public String goods_salenum;
    public String goods_serial;
    public String goods_class_name;
    public String goods_state;
    public String goods_id;
    public String goods_edittime;
    public String goods_storage;
    public String goods_addtime;

    /**
     * Declared as ArrayList rather than List, so callers may rely on ArrayList directly.
     */
    public ArrayList<String> image;
    /**
     * The field is spelled sttr_info to match the JSON key. Renaming it breaks Gson mapping.
     */
    public List<AttrInfoBean> sttr_info;
}
