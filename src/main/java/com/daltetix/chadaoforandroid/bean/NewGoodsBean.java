/*
 * Wraps a time string and a PurchaseClassGoodGroomBean as a multi-type list item, with getItemType
 * and getSpanSize both keyed on type.
 */
package com.daltetix.chadaoforandroid.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//新品首发列表，由于需要区分两种Item，故此进行了一层包装
public class NewGoodsBean implements MultiItemEntity {
    public int type;
    public String time;
    public PurchaseClassGoodGroomBean goodDetailBean;

    @Override
    public int getItemType() {
        return type;
    }

    //GridLayout的跨列数：类型0占满两列
    public int getSpanSize() {
        // For example, type 1 gives span 1, so two such items share one two-column row.
        if (type == 0) {
            return 2;
        }
        return 1;
    }
}
