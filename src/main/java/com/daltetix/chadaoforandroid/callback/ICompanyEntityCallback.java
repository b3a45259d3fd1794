/*
 * Extends ICallback with three methods, each receiving a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ICompanyEntityCallback extends ICallback {
    void onFirmEntitySuc(String response);

    void onSubmitEntitySuc(String response);

    void onUploadPicSuc(String response);
}
