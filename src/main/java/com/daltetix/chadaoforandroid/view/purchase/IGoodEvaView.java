/*
 * Callback contract extending IView whose single method receives GoodEvaBean data still wrapped in
 * a CommonResponse.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodEvaBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IGoodEvaView extends IView {

    void onGoodEvaSuccess(CommonResponse<GoodEvaBean> goodEvaBeanCommonResponse);

}
