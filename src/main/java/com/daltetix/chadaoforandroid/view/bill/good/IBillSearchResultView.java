/*
 * Extends the base callbacks with one hook that receives goods category data as a CommonResponse
 * wrapping a single RecGoodInfoBean.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.RecGoodInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IBillSearchResultView extends IView {

    /**
     * 商品分类数据
     */
    void onRecGoodsSuccess( CommonResponse<RecGoodInfoBean> data);
}
