/*
 * Combines the common_info goods fields with the available UploadGoodGroupInfoBean groups.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 类说明: 商品细节
 */

public class UploadGoodEditBean {
    public UploadGoodInfoBean common_info;
    public List<UploadGoodGroupInfoBean> goods_class_list;

}
