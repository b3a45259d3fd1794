/*
 * One goods or bundle line in a reception list, whose identity is decided by equals rather than by
 * all of its fields.
 */
package com.daltetix.chadaoforandroid.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;

public class ReceptionSectionBean{


    /**
     * cg_id : 1
     * goods_num : 1
     */

    public String cg_id;
    public String goods_num;

    //额外增加
    public String price;
    public String image;
    public String good_class_id;
    public String goods_storage;
    public String good_name;
    public String num;
    public String group_name;
    public String shop_goods_id;
    public String bl_id;
    public String bl_quota;
    public String good_num;
    public String goods_id;

    public int groupPosition;

    /**
     * If the other object's shop_goods_id is non-empty, only shop_goods_id is compared; otherwise
     * only bl_id is. For example, two entries with shop_goods_id "7" match even with different
     * bl_id, and two with empty shop_goods_id match when both bl_id are "3". groupPosition and the
     * other fields never count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReceptionSectionBean that = (ReceptionSectionBean) o;
        if (!StringUtils.isEmpty(that.shop_goods_id)){
            return TextUtils.equals(shop_goods_id, that.shop_goods_id);
        } else {
            return TextUtils.equals(bl_id, that.bl_id);
        }
    }


}
