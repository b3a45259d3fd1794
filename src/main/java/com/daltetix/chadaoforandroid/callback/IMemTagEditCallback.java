/*
 * Declares three handlers, each given a String result, extending ICallback's contract.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IMemTagEditCallback extends ICallback {

    void onMemTagInfoSuc(String result);

    void onEditSuc(String result);

    void onDelTagSuc(String result);
}
