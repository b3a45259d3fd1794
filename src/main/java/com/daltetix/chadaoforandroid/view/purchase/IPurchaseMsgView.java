/*
 * Callback contract extending IView; its one method hands a PurchaseMsgBean to the implementer.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.PurchaseMsgBean;
import com.daltetix.chadaoforandroid.view.IView;

/**消息中心View
 */
public interface IPurchaseMsgView extends IView {

    void onMsgSuccess(PurchaseMsgBean purchaseMsgBean);

}
