/*
 * Extends ICallback with four hooks, each of which receives its result as a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ITrendsEvaCallback extends ICallback {
    void onTrendsEvaSuc(String json);

    void onConfirmLikeSuc(String json);

    void onCancelLikeSuc(String json);

    void onSendEvaSuc(String json);
}
