/*
 * Callbacks delivering an integral change result and member integral info as Strings.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.view.IView;

public interface IModifyIntegralView extends IView{

    void onChangeIntegralNumSuccess(String chargeCoins);

    void onIntegralInfoSuccess(String memberInfo);
}
