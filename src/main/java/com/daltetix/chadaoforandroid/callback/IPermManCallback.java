/*
 * Extends ICallback with two handlers, each passed a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPermManCallback extends ICallback {
    void onPermInfoSuc(String result);

    void onDelPermSuc(String result);
}
