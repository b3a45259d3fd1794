/*
 * Extends IView with two callbacks, each receiving a String.
 */
package com.daltetix.chadaoforandroid.view.mine.permission;

import com.daltetix.chadaoforandroid.view.IView;

public interface IAuthorityPersonView extends IView {
    void onChangePerSuccess(String result);
    void onVerifySuccess(String result);
}
