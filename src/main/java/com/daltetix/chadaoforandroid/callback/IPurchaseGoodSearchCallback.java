/*
 * Adds a String-content handler and a no-argument handler to ICallback.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPurchaseGoodSearchCallback extends ICallback {
    void onSearchResultSuc(String content);

    void onEmptySuc();
}
