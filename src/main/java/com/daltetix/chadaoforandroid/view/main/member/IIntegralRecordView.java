/*
 * Single callback delivering integral records wrapped in a CommonResponse of IntegralRecordBean.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.IntegralRecordBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IIntegralRecordView extends IView {

    void onIntegralRecordSuccess(CommonResponse<IntegralRecordBean> recordObj);
}
