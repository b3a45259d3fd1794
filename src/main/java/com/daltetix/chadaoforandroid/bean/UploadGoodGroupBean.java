/*
 * Holds class_list, the UploadGoodGroupInfoBean group entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 类说明: 修改商品分组结果
 */

public class UploadGoodGroupBean {
    public List<UploadGoodGroupInfoBean> class_list;
}
