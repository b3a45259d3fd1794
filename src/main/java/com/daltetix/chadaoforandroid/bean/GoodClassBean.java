/*
 * Wraps goods_class_list, the store's top-level goods categories together with their children.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodClassBean {

    public List<GoodsClassListBean> goods_class_list;
}
