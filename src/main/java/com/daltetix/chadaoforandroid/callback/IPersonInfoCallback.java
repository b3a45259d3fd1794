/*
 * Extends ICallback with three handlers, each receiving a String result.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IPersonInfoCallback extends ICallback {
    void onPersonInfoSuc(String result);

    void onLoadPicSuc(String result);

    void savePersonInfoSuc(String result);
}
