/*
 * Extends IView with two callbacks: one receives a StoreContrastBean, the other a List of
 * TimeResultBean, matching IPerformSetView's onTimesSuccess.
 */
package com.daltetix.chadaoforandroid.view.statistic;

import com.daltetix.chadaoforandroid.bean.StoreContrastBean;
import com.daltetix.chadaoforandroid.bean.TimeResultBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

/**
 * 店铺对比 view
 */
public interface IStoreContrastView extends IView {
    void onStoreContrastSuccess(StoreContrastBean mStoreContrast);

    void onTimesSuccess(List<TimeResultBean> mTimeLists);
}
