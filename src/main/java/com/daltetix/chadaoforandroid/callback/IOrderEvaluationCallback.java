/*
 * Extends ICallback with a single handler taking a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IOrderEvaluationCallback extends ICallback {
    void onSubmitEvaSuc(String result);
}
