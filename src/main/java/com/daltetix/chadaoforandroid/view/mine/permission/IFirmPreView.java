/*
 * Extends IView with two callbacks, one receiving a CommonResponse of CompanyPerBean and the other
 * a String.
 */
package com.daltetix.chadaoforandroid.view.mine.permission;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.CompanyPerBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IFirmPreView extends IView {
    void onFirmPerSuccess(CommonResponse<CompanyPerBean> commonResponse);
    void onDelSuccess(String result);
}
