/*
 * Extends IView with an IndividualRankBean callback and a List of TimeResultBean callback.
 */
package com.daltetix.chadaoforandroid.view.statistic;

import com.daltetix.chadaoforandroid.bean.IndividualRankBean;
import com.daltetix.chadaoforandroid.bean.TimeResultBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

/**
 * 成员业绩 view
 */
public interface IIndividualRankView extends IView {
    void onRankSuccess(IndividualRankBean mRank);

    /**
     * Singular onTimeSuccess, unlike onTimesSuccess elsewhere with the same List type.
     */
    void onTimeSuccess(List<TimeResultBean> mTimeLists);
}
