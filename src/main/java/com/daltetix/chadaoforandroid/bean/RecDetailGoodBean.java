/*
 * One goods or gift row of ReceptionDetailBean. It implements MultiItemEntity so a multi-type
 * adapter can choose the row layout from the int type field; the other fields are strings.
 */
package com.daltetix.chadaoforandroid.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecDetailGoodBean implements MultiItemEntity {

    /**
     * goods_name : Mulfauj
     * goods_image : 0005_935b49e42e8c5e6deb90a51fa73eb069_n.jpg
     * goods_price : 24.0000
     * goods_num : 2
     * bl_discount_price : 111.0000
     * goods_pay_price : 222
     * type : 1
     */

    public String goods_name;
    public String goods_image;
    public String goods_price;
    public String goods_num;
    public String bl_discount_price;
    public String goods_pay_price;
    public int type;
    public String bl_name;
    public String goods_storage;
    public String mz_name;
    public String ms_name;
    public String good_name;
    public String bl_quota;
    public String goodType;

    /**
     * Returns type as is, so the view type equals whatever number the data carries, 1 in the
     * sample; nothing maps or validates it.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
