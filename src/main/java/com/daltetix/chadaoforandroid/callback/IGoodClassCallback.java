/*
 * ICallback plus one method accepting a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IGoodClassCallback extends ICallback {
    void onSupplierSuc(String response);
}
