/*
 * Extends IView with four callbacks; the first receives a list of GoodGroupListBean, and the
 * remaining three each receive a String.
 */
package com.daltetix.chadaoforandroid.view.mine.good;

import com.daltetix.chadaoforandroid.bean.GoodGroupListBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IGoodGroupView extends IView {
    void onGroupsSuccess(List<GoodGroupListBean> goodGroupListBeans);
    void onNewGroupSuccess(String result);
    void onEditGroupSuccess(String result);
    void onSortSuccess(String result);
}
