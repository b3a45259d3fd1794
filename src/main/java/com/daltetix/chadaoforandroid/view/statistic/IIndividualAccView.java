/*
 * Extends IView with two callbacks, one receiving an IndividualBean and one a String message.
 */
package com.daltetix.chadaoforandroid.view.statistic;

import com.daltetix.chadaoforandroid.bean.IndividualBean;
import com.daltetix.chadaoforandroid.view.IView;

/**
 * 个人账户 view
 */
public interface IIndividualAccView extends IView {
    void onIndividualAccInfoSuccess(IndividualBean mIndividual);
    void onSetDeedsSuccess(String message);
}
