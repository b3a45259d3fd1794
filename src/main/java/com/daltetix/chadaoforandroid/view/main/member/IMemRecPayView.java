/*
 * Callbacks for member recharge payment: the order, state-change and loop pay-result callbacks all
 * carry Strings.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.view.IView;

public interface IMemRecPayView extends IView {

    void onOrderPaySuccess(String order);

    void onChangeStateSuccess(String o);

    void onLoopPayResultSuccess(String code);
}
