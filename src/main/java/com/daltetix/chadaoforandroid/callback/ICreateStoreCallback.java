/*
 * Three String-taking callbacks layered over ICallback's lifecycle and error methods.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ICreateStoreCallback extends ICallback {
    void onSuccess(String response);

    void onBrandSuccess(String response);

    void onTypeSuccess(String response);
}
