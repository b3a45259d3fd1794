/*
 * One module of the purchase home list. Its itemType string sets both the adapter view type,
 * through getItemType, and the grid width, through getSpanSize; itemContentList holds the entries
 * it shows.
 */
package com.daltetix.chadaoforandroid.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PurchaseHomeDetailBean implements MultiItemEntity {
    public List<PurchaseHomeItemBean> itemContentList;
    public String itemType;
    public String module;

    public static final int TYPE_TOP_BANNER = 1111;
    public static final int ICON_LIST = 1112;
    public static final int BULLETIN = 1113;
    public static final int ADV_LIST = 1114;
    public static final int RECOMMEND = 1115;
    public static final int GOODS_LIST = 1116;

    /**
     * Only iconList modules take 1 span and all others take 5, so five icon entries fit in the
     * width one other module fills.
     */
    public int getSpanSize() {
        if (TextUtils.equals("iconList", itemType))
            return 1;
        return 5;
    }
    @Override
    public int getItemType() {
        // Matching is exact and case-sensitive. A null or unknown itemType, such as "advList",
        // falls through to 1, which no named constant uses.
        if ("topBanner".equals(itemType)) {
            return TYPE_TOP_BANNER;//头部轮播图
        } else if (TextUtils.equals("bulletin", itemType)) {
            return BULLETIN;//公告
        } else if (TextUtils.equals("iconList", itemType)) {
            return ICON_LIST;//icon列表
        } else if (TextUtils.equals("AdvList", itemType)) {
            return ADV_LIST;//品牌活动推广
        } else if (TextUtils.equals("Recommend", itemType)) {
            return RECOMMEND;//推荐商品
        } else if (TextUtils.equals("GoodsList", itemType))//商品列表，标题+商品
            return GOODS_LIST;

        else return 1;//大图
    }

}
