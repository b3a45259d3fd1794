/*
 * Cart data: total count and price, the common and gift cart items, and the bl_list entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodCarDataObj {
    public String goods_num;
    public String cart_all_price;
    public List<GoodCarObj> common;
    public List<GoodCarObj> gift;
    public List<BlListObj> bl_list;
}
