/*
 * Adds to IStoresView two callbacks whose sole argument is a String message.
 */
package com.daltetix.chadaoforandroid.view.statistic;

import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * 店铺盈亏 view
 */
public interface IProfitStatisticView extends IStoresView {
    void onPageInfoSuccess(String message);

    void onSubmitSuccess(String message);
}
