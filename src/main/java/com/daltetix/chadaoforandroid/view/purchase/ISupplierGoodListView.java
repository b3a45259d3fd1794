/*
 * Callback contract extending IView with one hook that receives supplier goods as
 * PurchaseClassGoodBean data inside a CommonResponse, the same wrapped type the goods views above
 * receive.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodBean;
import com.daltetix.chadaoforandroid.view.IView;

/**供应商商品列表View
 */
public interface ISupplierGoodListView extends IView {

    void onGoodSuccess(CommonResponse<PurchaseClassGoodBean> purchaseClassGoodBeanCommonResponse);

}
