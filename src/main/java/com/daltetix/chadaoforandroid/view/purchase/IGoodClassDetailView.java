/*
 * Callback contract extending IView with two success hooks: one receives a list of
 * PurchaseGoodClassBean items, the other receives goods still wrapped in a CommonResponse.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodBean;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodClassBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IGoodClassDetailView extends IView {

    void onGoodClassSuccess(List<PurchaseGoodClassBean> purchaseGoodClassBeanList);

    /**
     * Receives the whole CommonResponse wrapper rather than the bean alone, so the implementer
     * reads the PurchaseClassGoodBean payload from it.
     */
    void onGoodSuccess(CommonResponse<PurchaseClassGoodBean> purchaseClassGoodBeanCommonResponse);

}
