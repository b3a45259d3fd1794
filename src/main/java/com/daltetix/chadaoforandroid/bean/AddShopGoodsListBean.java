/*
 * Goods entry for adding to the cart: its spec rows in list, plus name, prices, start quantity and
 * attributes as strings.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class AddShopGoodsListBean {
    public List<AddShopListBean> list;
    public String price;
    public String start_num;
    public String marketprice;
    public String goods_name;
    public String stat;
    public String goods_attr;
}
