/*
 * Declares IView callbacks for an allot record: its detail bean, and the string results of taking
 * goods and of deleting the allot.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.AllotStockDetailBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IAllotDetailView extends IView {

    /**
     * 调拨详情
     *
     * @param info
     */
    void onAllotInfoSuccess(AllotStockDetailBean info);

    void onTakeGoodSuccess(String result);

    void onDelAllotSuccess(String result);
}
