/*
 * Single callback delivering bills-due data wrapped in a CommonResponse of BillsDueObj.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.BillsDueObj;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.view.IView;

public interface IBillDueView extends IView {

    void onBillsDueSuccess(CommonResponse<BillsDueObj> dueObj);
}
