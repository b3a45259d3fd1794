/*
 * Wraps favorites_list, the list of collected goods in a favorites response.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class FavoritesGoodBean {
    public List<CollectGoodBean> favorites_list;
}
