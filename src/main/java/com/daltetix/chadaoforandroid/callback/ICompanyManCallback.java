/*
 * ICallback plus one method that takes a String response.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ICompanyManCallback extends ICallback {

    void onCompanyManSuc(String response);

}
