/*
 * Extends IView with one callback that receives a list of GradeBean.
 */
package com.daltetix.chadaoforandroid.view.mine.vip;

import com.daltetix.chadaoforandroid.bean.GradeBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IBuyVipIndexView extends IView {
    void onVipSuccess(List<GradeBean> gradeBeans);
}
