/*
 * Callbacks for a supplier trends feed: the feed arrives as a typed CommonResponse, and each like
 * or house action, whether confirm or cancel, reports back as a String.
 */
package com.daltetix.chadaoforandroid.view.frag.supplier;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ShopTrendsBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface ISupplierTrendView extends IView {
    void getShopTrendsInfoSuccess(CommonResponse<ShopTrendsBean> data);
    void getConfirmLikeSuccess(String s);
    void getCancelLikeSuccess(String s);
    void getConfirmHouseSuccess(String s);
    void getCancelHouseSuccess(String s);
}
