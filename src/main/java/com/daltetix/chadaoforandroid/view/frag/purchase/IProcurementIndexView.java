/*
 * Callbacks handing a procurement screen a wrapped purchase-home response and a goods list.
 */
package com.daltetix.chadaoforandroid.view.frag.purchase;

import com.daltetix.chadaoforandroid.bean.AddShopGoodsListBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseHomeBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IProcurementIndexView extends IView {

    void onPurchaseInfoSuccess(CommonResponse<PurchaseHomeBean> purchaseBean);

    /**
     * Deprecated yet abstract, so every implementer still needs a body for it.
     */
    @Deprecated
    void onGoodInfoSuccess(AddShopGoodsListBean goodsListBean);
}
