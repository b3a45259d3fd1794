/*
 * Extends CommonOBJ with a count and a goods_list of SimpleGoodsBean entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class GoodsAnalyseBean extends CommonOBJ {

    public String count;
    public List<SimpleGoodsBean> goods_list;
}
