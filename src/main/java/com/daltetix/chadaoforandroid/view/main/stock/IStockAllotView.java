/*
 * Declares one IView callback that receives allot records as a CommonResponse of AllotBean, still
 * wrapped for the implementer to read.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.AllotBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.view.IView;

public interface IStockAllotView extends IView {
    void onAllotInfoSuccess(CommonResponse<AllotBean> allotBeanCommonResponse);
}
