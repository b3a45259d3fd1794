/*
 * Staff analysis view that inherits the store list callback from IStoresView and receives staff
 * results wrapped in CommonResponse.
 */
package com.daltetix.chadaoforandroid.view.statistic.staff_analyse;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StaffAnalyseBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

public interface IStaffAnalyseView extends IStoresView {
    void onStaffAnalyseSuccess(CommonResponse<StaffAnalyseBean> info);
}
