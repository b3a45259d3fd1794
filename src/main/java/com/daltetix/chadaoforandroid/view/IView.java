/*
 * Base callback contract: a failure message, a thrown error, and showing or hiding a loading
 * indicator.
 */
package com.daltetix.chadaoforandroid.view;

public interface IView {
    void onFail(String msg);

    void onError(Throwable throwable);

    void showLoading();

    void hideLoading();
}
