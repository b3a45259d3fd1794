/*
 * Single callback signalling a password change; it carries no data.
 */
package com.daltetix.chadaoforandroid.view.login;

import com.daltetix.chadaoforandroid.view.IView;

public interface IPwdChangeView extends IView {
    void changePwdSuccess();
}
