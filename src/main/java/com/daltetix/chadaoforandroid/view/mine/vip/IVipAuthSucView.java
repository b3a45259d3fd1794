/*
 * Extends IView with one callback that receives a single GradeBean.
 */
package com.daltetix.chadaoforandroid.view.mine.vip;

import com.daltetix.chadaoforandroid.bean.GradeBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IVipAuthSucView extends IView {
    void onVipAuthInfoSuccess(GradeBean gradeBean);
}
