/*
 * Extends IView with three callbacks that receive, in order, an EditComGoodBean, a list of
 * GoodGroupListBean and a String.
 */
package com.daltetix.chadaoforandroid.view.mine.good;

import com.daltetix.chadaoforandroid.bean.EditComGoodBean;
import com.daltetix.chadaoforandroid.bean.GoodGroupListBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IEditFirmGoodView extends IView {
    void onGoodInfoSuccess(EditComGoodBean editComGoodBean);
    void onGroupsSuccess(List<GoodGroupListBean> goodGroupListBeans);
    void onSaveGoodInfoSuccess(String result);
}
