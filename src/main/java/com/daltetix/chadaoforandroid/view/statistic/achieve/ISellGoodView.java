/*
 * Extends IStoresView with one callback that receives a CommonResponse of StaffIndexBean, the type
 * IStaffManView also gets.
 */
package com.daltetix.chadaoforandroid.view.statistic.achieve;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StaffIndexBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * 业绩统计 商品选择 view
 */
public interface ISellGoodView extends IStoresView {
    void onStaffsSuccess(CommonResponse<StaffIndexBean> response);
}
