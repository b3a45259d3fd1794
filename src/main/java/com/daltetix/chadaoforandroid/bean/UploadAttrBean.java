package com.daltetix.chadaoforandroid.bean;

/**
 * 类说明: 商品添加属性数据
 */

public class UploadAttrBean {
    /**
     * attr_value_name : 0.5升
     * attr_name : 瓶装规格
     * attr_id : 1172
     * attr_value_id : 1173
     */

    public String attr_value_name;
    /**
     * Attribute and value ids pair a name with a chosen value, for example 1172 with 1173.
     */
    public String attr_name;
    public String attr_id;
    public String attr_value_id;
}
