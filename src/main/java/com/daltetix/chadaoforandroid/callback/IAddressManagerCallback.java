/*
 * One String callback added to ICallback; implementers must also define every inherited method.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IAddressManagerCallback extends ICallback {
    void onAddressChangeSuc(String response);
}
