/*
 * Declares IView callbacks that receive a PermLimitInfoBean of permission limits and the string
 * result of changing a permission.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.PermLimitInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IPermStateManView extends IView {
    void onPermInfoSuccess(PermLimitInfoBean info);

    void onChangePermSuccess(String result);
}
