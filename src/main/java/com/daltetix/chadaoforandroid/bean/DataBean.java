/*
 * Wraps the goods detail list held in good_list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class DataBean {
    public List<GoodsDetail> good_list;
}
