/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPermComposCallback extends ICallback {
    void onComposeInfoSuc(String result);

    void onSaveComposeInfoSuc(String result);
}
