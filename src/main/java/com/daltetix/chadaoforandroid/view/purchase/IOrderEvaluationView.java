/*
 * One callback, receiving a string message once an evaluation submit succeeds.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.view.IView;

public interface IOrderEvaluationView extends IView {

    void onSubmitEvaSuccess(String msg);

}
