package com.daltetix.chadaoforandroid.bean;

/**
 * 类说明: 商品分组实体
 */

public class UploadGoodGroupInfoBean {
    /**
     * id : 1193
     * sort : 1
     * name : 白酒
     * shop_id : 1473
     */

    public String id;
    /**
     * sort is a string such as "1", so parse it before ordering numerically.
     */
    public String sort;
    public String name;
    public String shop_id;
}
