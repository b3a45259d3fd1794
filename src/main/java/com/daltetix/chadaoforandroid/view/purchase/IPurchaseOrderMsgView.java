/*
 * Callback contract extending IView whose single method receives order message detail as
 * OrderMsgBean data wrapped in a CommonResponse.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.OrderMsgBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IPurchaseOrderMsgView extends IView {

    void onMsgDetailSuccess(CommonResponse<OrderMsgBean> orderMsgBeanCommonResponse);

}
