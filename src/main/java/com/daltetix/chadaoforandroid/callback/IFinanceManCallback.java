/*
 * Extends ICallback with one method accepting a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IFinanceManCallback extends ICallback {

    void onFinanceManSuc(String response);
}
