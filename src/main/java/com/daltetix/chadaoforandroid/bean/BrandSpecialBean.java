/*
 * Serves as one row of a multi-type adapter list; its int type supplies both the view type and the
 * grid span.
 */
package com.daltetix.chadaoforandroid.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BrandSpecialBean implements MultiItemEntity {
    public int type;//1:title
    public String brand_id;//2:category
    public String brand_pic;
    public String brand_name;
    public String brand_initial;
    public String class_id;


    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Returns 4 for type 1 and 1 for any other type. For example, a row with type 2 gets span 1,
     * while a title row gets 4.
     */
    public int spanSize() {
        if (type == 1)
            return 4;
        else
            return 1;
    }
}
