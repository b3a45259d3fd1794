/*
 * Extends the base callbacks with a parsed checkout info hook and a raw-string hook for adding a
 * scanned barcode item to the cart.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

import com.daltetix.chadaoforandroid.bean.BillIndexInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IBillIndexView extends IView {

    /**
     * 结账信息
     */
    void onBillInfoSuccess(BillIndexInfoBean infoBean);

    /**
     * 扫条码加购物车
     */
    void onAddCartSuccess(String data);
}
