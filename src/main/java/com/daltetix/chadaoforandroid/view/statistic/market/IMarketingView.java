/*
 * Extends the store list view with a callback that receives marketing information as a
 * CommonResponse of MarketingBean.
 */
package com.daltetix.chadaoforandroid.view.statistic.market;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MarketingBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

public interface IMarketingView extends IStoresView {
    void onMarketInfoSuccess(CommonResponse<MarketingBean> marketInfo);
}
