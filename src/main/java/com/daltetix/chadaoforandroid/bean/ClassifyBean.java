/*
 * Bundles three lists: class entries with their child classes, store entries and brand entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class ClassifyBean {
    public List<ClassifyListBean> class_list;

    public List<StoreClassifyBean> store_list;

    public List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> brand;

}
