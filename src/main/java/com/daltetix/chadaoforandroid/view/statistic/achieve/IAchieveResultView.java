/*
 * Extends IView with one callback that is handed a CommonResponse of AchieveDetailBean, wrapper
 * and all.
 */
package com.daltetix.chadaoforandroid.view.statistic.achieve;

import com.daltetix.chadaoforandroid.bean.AchieveDetailBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.view.IView;

/**
 * 业绩统计 view
 */
public interface IAchieveResultView extends IView {
    void onAchieveSuccess(CommonResponse<AchieveDetailBean> response);
}
