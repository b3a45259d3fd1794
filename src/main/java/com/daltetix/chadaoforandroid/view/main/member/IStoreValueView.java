/*
 * Single callback delivering balance records wrapped in a CommonResponse of BalanceRecordBean.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.BalanceRecordBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.view.IView;

public interface IStoreValueView extends IView {
    void onStoreValueInfoSuccess(CommonResponse<BalanceRecordBean> recordBean);
}
