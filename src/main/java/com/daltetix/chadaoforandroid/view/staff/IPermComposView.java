/*
 * Extends IView with two callbacks that each receive only a String message.
 */
package com.daltetix.chadaoforandroid.view.staff;

import com.daltetix.chadaoforandroid.view.IView;

/**
 * 员工权限编辑 view
 */
public interface IPermComposView extends IView {

    void onComposeInfoSuccess(String message);

    void onSaveComposeInfoSuccess(String message);

}
