/*
 * Extends IStoresView instead of IView, so implementers also supply IStoresView's methods, plus
 * one BillsDueStatisticBean callback.
 */
package com.daltetix.chadaoforandroid.view.statistic;

import com.daltetix.chadaoforandroid.bean.BillsDueStatisticBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * 订单欠款 view
 */
public interface IBillsDueStatisticView extends IStoresView {
    void onInfoSuccess(BillsDueStatisticBean mSalesStock);
}
