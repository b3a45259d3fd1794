/*
 * Returns no loading dialog, so the inherited showLoading and hideLoading do nothing unless a
 * subclass overrides createDialog.
 */
package com.daltetix.chadaoforandroid.ui.base;

import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;

/**
 * @purpose:不加载对话框的Activity
 */
public abstract class BaseNoCreatorDialogActivity<T extends BasePresenter> extends BasePerActivity<T> {

    /**
     * 不加载
     */
    @Override
    protected NetDialog createDialog() {
        return null;
    }

}
