package com.daltetix.chadaoforandroid.bean;

/**
 * Attribute name and value record.
 */
public class AttrInfoBean {
    /**
     * 属性信息
     * attr_name : 颜色 属性名
     * sttr_info : 白色 属性值
     */

    public String attr_name;
    public String sttr_info;
}
