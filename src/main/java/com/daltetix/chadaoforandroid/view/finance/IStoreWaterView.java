/*
 * Builds on the IStoresView callbacks, adding one hook that receives the in-store transaction flow
 * as a CommonResponse wrapping ShopWaterBean.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ShopWaterBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

public interface IStoreWaterView extends IStoresView {
    /**
     *店内流水
     */
    void onStoreWaterSuccess(CommonResponse<ShopWaterBean> response);
}
