/*
 * Wraps a list of brand entries whose type is nested inside BaseInfoGcOrBrand.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class BrandBean {
    public List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> brand_list;
}
