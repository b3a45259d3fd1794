/*
 * Declares one IView callback whose data arrives as a plain string, left for the implementer to
 * interpret.
 */
package com.daltetix.chadaoforandroid.view.mine;

import com.daltetix.chadaoforandroid.view.IView;

public interface IMineIndexView extends IView {
    /**
     * 我的界面基本信息
     *
     * @param info 返回的数据
     */
    void onMineInfoSuccess(String info);
}
