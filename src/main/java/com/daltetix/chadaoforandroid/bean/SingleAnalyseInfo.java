/*
 * Header values for one goods item, all strings, plus goods_list holding its
 * SingleAnalyseDetailListBean rows.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class SingleAnalyseInfo {
    /**
     * goods_prices : 0.0200
     * goods_image : 0025_ebe9bc795af5b96fbe231e4af364db85_n.jpg
     * good_name : 炫彩马概念随身听
     * goods_salenum : 0
     */

    public String goods_prices;
    public String goods_image;
    public String good_name;
    public String goods_salenum;
    public List<SingleAnalyseDetailListBean> goods_list;
}
