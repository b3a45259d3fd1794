/*
 * Extends IStoresView with a RevenueAccountMonthDayBean callback and a detail callback.
 */
package com.daltetix.chadaoforandroid.view.statistic;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.RevenueAccountDetailBean;
import com.daltetix.chadaoforandroid.bean.RevenueAccountMonthDayBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * 营业账户 view
 */
public interface IRevenueAccView extends IStoresView {
    void onRevenueInfoSuccess(RevenueAccountMonthDayBean mRevenueMonDay);
    /**
     * Unlike the other callback, receives the whole CommonResponse wrapper, not a bare bean.
     */
    void onRevenueDetailSuccess(CommonResponse<RevenueAccountDetailBean> response);
}
