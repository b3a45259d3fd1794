/*
 * Extends ICallback with two hooks, both handed a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ISyncAchieveBindCallback extends ICallback {
    void onAccSuc(String string);

    void onSubmitAccSuc(String string);
}
