/*
 * ICallback plus one method that receives a String.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ILabelMemChoiceCallback extends ICallback {
    void onMemInfoSuc(String response);
}
