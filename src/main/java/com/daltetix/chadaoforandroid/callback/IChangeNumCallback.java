/*
 * ICallback plus one method that receives a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IChangeNumCallback extends ICallback {

    void onChangeNumSuc(String response);
}
