package com.daltetix.chadaoforandroid.ui.base;

import com.daltetix.chadaoforandroid.presenter.BasePresenter;

/**
 * @purpose:对UI接口的抽成布局的实现
 */
public interface IUiLayout<T extends BasePresenter> {

    /**
     * 设置融合的layout
     */
    Object layoutContain();

    /**
     * 设置Presenter
     */
    T initPresenter();


}
