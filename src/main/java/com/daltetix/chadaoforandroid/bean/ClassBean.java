/*
 * Adds a list of class entries, nested in BaseInfoGcOrBrand, to CommonOBJ's data and error.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class ClassBean extends CommonOBJ {
    public List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean> sc_list;
}
