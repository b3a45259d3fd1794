/*
 * Holds one store's name and ids with the goods listed under it.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class BillStoreInfoBean {
    public String name;
    public String id;
    public String class_id;
    public List<BillGoodsInfoBean> goods;

}
