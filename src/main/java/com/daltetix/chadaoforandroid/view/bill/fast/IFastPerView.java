/*
 * Extends the base callbacks with one hook that receives the whole CommonResponse wrapping a list
 * of FastArrPerInfoBean, not just the list itself.
 */
package com.daltetix.chadaoforandroid.view.bill.fast;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.FastArrPerInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IFastPerView extends IView {

    /**
     * 个性列表
     */
    void onFastPerSuccess(CommonResponse<List<FastArrPerInfoBean>> perInfoBeanCommonResponse);
}
