/*
 * Extends IView with two String-message callbacks, for verification and registration.
 */
package com.daltetix.chadaoforandroid.view.register;

import com.daltetix.chadaoforandroid.view.IView;

public interface IRegisterView extends IView {
    void verifySuccess(String message);
    void registerSuccess(String message);
}
