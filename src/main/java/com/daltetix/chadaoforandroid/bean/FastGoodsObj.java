/*
 * A goods line of a quick-arrival bill, used as an item in a multi-type list.
 */
package com.daltetix.chadaoforandroid.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FastGoodsObj implements MultiItemEntity {
    public String goods_serial;
    public String goods_num;
    public String goods_price;
    public String goods_name;
    public String goodsid;
    public String suda_goods;
    public String islargess;
    public String goods_image;

    /**
     * The view type is islargess parsed as an int, so "2" gives 2; null or unparsable text yields
     * 0.
     */
    @Override
    public int getItemType() {
        try {
            return Integer.parseInt(islargess);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
