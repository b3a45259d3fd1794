/*
 * Two String callbacks over ICallback; IAchieveChoiceGoodCallback reuses this contract unchanged.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodManCallback extends ICallback {
    void onGoodSuc(String response);

    void onGoodClassSuc(String response);
}
