/*
 * Single callback delivering a main-screen result as a String.
 */
package com.daltetix.chadaoforandroid.view.main;

import com.daltetix.chadaoforandroid.view.IView;

public interface IMainView extends IView {
    void onSuccess(String o);
}
