/*
 * Declares IView callbacks that receive discount package data as a CommonResponse of
 * DiscountPackageBean and the string result of deleting a package.
 */
package com.daltetix.chadaoforandroid.view.market;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.DiscountPackageBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IDiscountPackView extends IView {
    void onDisPackInfoSuccess(CommonResponse<DiscountPackageBean> infoCommonResponse);

    void onDelDisPackSuccess(String result);
}
