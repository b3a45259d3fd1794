/*
 * Callback contract extending IView with two success hooks: goods arrive wrapped in a
 * CommonResponse, and brands arrive as a plain list.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IPurchaseGoodArrView extends IView {

    void onPurchaseGoodSuccess(CommonResponse<PurchaseClassGoodBean> purchaseClassGoodBeanCommonResponse);

    /**
     * Takes the nested BrandListBean type from BaseInfoGcOrBrand, so any change to that nesting
     * changes this signature and every implementer.
     */
    void onBrandSuccess(List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> brand_list);

}
