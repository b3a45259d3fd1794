/*
 * Extends IView with four callbacks that receive a list of LeadingInGoodClassBean, a
 * CommonResponse of LeadInGoodBean, a list of brand entries and a String.
 */
package com.daltetix.chadaoforandroid.view.mine.good;

import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.LeadInGoodBean;
import com.daltetix.chadaoforandroid.bean.LeadingInGoodClassBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface ILeadInGoodsView extends IView {
    void onGoodTypesSuccess(List<LeadingInGoodClassBean> leadingInGoodClassBeans);
    void onGoodsSuccess(CommonResponse<LeadInGoodBean> commonResponse);
    /**
     * The element type is BrandListBean, nested two levels inside BaseInfoGcOrBrand.
     */
    void onBrandsSuccess(List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> brandListBean);
    void onLeadInSuccess(String result);
}
