/*
 * Callback contract extending IView; its one method, onSupplierSuccess, delivers a list of
 * GoodsClassListBean items.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.GoodsClassListBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IGoodClassView extends IView {

    void onSupplierSuccess(List<GoodsClassListBean> goodsClassListBeanList);

}
