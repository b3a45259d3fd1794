/*
 * Wraps list, the ShopListBean entries, with no other fields.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class ShopResultBean {
    public List<ShopListBean> list;
}
