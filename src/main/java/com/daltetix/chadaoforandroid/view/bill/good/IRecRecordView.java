/*
 * Extends the base callbacks with one hook that receives history query results as a CommonResponse
 * wrapping RecRecordDataBean.
 */
package com.daltetix.chadaoforandroid.view.bill.good;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.RecRecordDataBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IRecRecordView extends IView {

    /**
     * 查询历史数据
     */
    void onRecRecordSuccess(CommonResponse<RecRecordDataBean> response);
}
