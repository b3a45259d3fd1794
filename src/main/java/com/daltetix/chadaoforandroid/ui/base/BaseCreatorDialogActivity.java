/*
 * Supplies a NetDialog built with mContext, which onCreate assigns before createDialog runs, so
 * showLoading and hideLoading really show and dismiss it.
 */
package com.daltetix.chadaoforandroid.ui.base;

import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;

/**
 * @purpose:带有初始化对话框的Activity
 */
public abstract class BaseCreatorDialogActivity<T extends BasePresenter> extends BasePerActivity<T> {
    /**
     * 创建加载对话框
     */
    @Override
    protected NetDialog createDialog() {
        return NetDialog.creator(mContext);
    }
}
