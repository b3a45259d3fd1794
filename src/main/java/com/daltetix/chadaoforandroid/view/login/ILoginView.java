/*
 * Callbacks for login, delivering the verification and login results as Strings.
 */
package com.daltetix.chadaoforandroid.view.login;

import com.daltetix.chadaoforandroid.view.IView;

public interface ILoginView extends IView {
    void verifySuccess(String o);

    void loginSuccess(String o);
}
