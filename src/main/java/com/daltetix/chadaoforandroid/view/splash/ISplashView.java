/*
 * Extends IView with a single success callback carrying a String message.
 */
package com.daltetix.chadaoforandroid.view.splash;

import com.daltetix.chadaoforandroid.view.IView;

public interface ISplashView extends IView {
    void onSuccess(String message);
}
