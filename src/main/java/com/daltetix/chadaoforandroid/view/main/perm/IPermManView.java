/*
 * Declares IView callbacks for permissions: one receives a list of PermInfoBean entries, the other
 * the string result of a deletion.
 */
package com.daltetix.chadaoforandroid.view.main.perm;

import com.daltetix.chadaoforandroid.bean.PermInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IPermManView extends IView {
    void onPermInfoSuccess(List<PermInfoBean> infoBeans);

    void onDelPermSuccess(String result);
}
