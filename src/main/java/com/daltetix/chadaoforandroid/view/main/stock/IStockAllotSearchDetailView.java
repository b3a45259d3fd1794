/*
 * Declares IView callbacks for two separate results: goods as a CommonResponse of GoodsManOBJ and
 * stores as a StoreAllBean list. The interface fixes no order between the two callbacks.
 */
package com.daltetix.chadaoforandroid.view.main.stock;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IStockAllotSearchDetailView extends IView {
    void onGoodsSuccess(CommonResponse<GoodsManOBJ> list);

    void onStoresSuccess(List<StoreAllBean> infoBeans);
}
