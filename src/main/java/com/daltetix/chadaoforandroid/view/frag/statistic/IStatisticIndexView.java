/*
 * Single callback delivering statistics data to a screen as a String.
 */
package com.daltetix.chadaoforandroid.view.frag.statistic;

import com.daltetix.chadaoforandroid.view.IView;

public interface IStatisticIndexView extends IView {
    void onStatisticInfoSuccess(String statisticInfo);
}
