/*
 * Callbacks for password recovery, delivering the verification and phone results as Strings.
 */
package com.daltetix.chadaoforandroid.view.login;

import com.daltetix.chadaoforandroid.view.IView;

public interface IFindPwdView extends IView {
    void verifySuccess(String o);

    void phoneSuccess(String o);
}
