/*
 * Wraps goods_list, the GoodsOBJ entries that belong to one goods group.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodGroupObj {

    public List<GoodsOBJ> goods_list;
}
