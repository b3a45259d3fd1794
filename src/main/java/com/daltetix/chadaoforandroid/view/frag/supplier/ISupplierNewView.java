/*
 * Single callback that hands a supplier new-goods screen its result wrapped in a CommonResponse of
 * SupplierNewGoodBean.
 */
package com.daltetix.chadaoforandroid.view.frag.supplier;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.SupplierNewGoodBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface ISupplierNewView extends IView {

    void onNewGoodsSuccess(CommonResponse<SupplierNewGoodBean> beanCommonResponse);

}
