/*
 * Extends ICallback with two handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPermStateManCallback extends ICallback {
    void onPermInfoSuc(String result);

    void onChangePermSuc(String result);
}
