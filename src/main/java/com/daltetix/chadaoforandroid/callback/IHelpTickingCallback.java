/*
 * ICallback plus one method taking a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IHelpTickingCallback extends ICallback {
    void onInfoSuc(String response);
}
