/*
 * Holds one bl entry's quota, id, prices, name and count with the cart goods that belong to it.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class BlListObj {
    public List<GoodCarObj> goods_list;

    public String bl_quota;
    public String bl_id;
    public String goods_prices;
    public String bl_name;
    public String bl_num;
}
