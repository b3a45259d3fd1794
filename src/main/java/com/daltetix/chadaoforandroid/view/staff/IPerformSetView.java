/*
 * Extends IView with three success callbacks, taking a String message, a PerformanceBean and a
 * List of TimeResultBean respectively.
 */
package com.daltetix.chadaoforandroid.view.staff;

import com.daltetix.chadaoforandroid.bean.PerformanceBean;
import com.daltetix.chadaoforandroid.bean.TimeResultBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

/**
 * 员工 业绩设置 view
 */
public interface IPerformSetView extends IView {
    void onSetDeedSuccess(String message);

    void onPerformsSuccess(PerformanceBean performance);

    /**
     * Same name and signature as IStoreContrastView's onTimesSuccess.
     */
    void onTimesSuccess(List<TimeResultBean> mTimeLists);
}
