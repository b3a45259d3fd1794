/*
 * Adds to IStoresView one callback whose only argument is a String message.
 */
package com.daltetix.chadaoforandroid.view.statistic;

import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * 营业统计 店铺切换 view
 */
public interface IRevenueStatisticView extends IStoresView {
    void onResultSuccess(String message);
}
