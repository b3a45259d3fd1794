/*
 * Receives the GcListBean and BrandListBean lists, both nested in BaseInfoGcOrBrand, through
 * separate callbacks, plus a message string through onSuccess.
 */
package com.daltetix.chadaoforandroid.view.store;

import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface ICreateStoreView extends IView {

    void onTypeSuccess(List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean> gcList);

    void onBrandSuccess(List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> brandList);

    void onSuccess(String msg);

}
