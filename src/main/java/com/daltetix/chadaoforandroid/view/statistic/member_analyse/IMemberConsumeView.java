/*
 * Receives member consumption details as a CommonResponse of MemberAnalyseInfoBean; it extends
 * IView directly, without the store list callback.
 */
package com.daltetix.chadaoforandroid.view.statistic.member_analyse;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MemberAnalyseInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IMemberConsumeView extends IView {
    void onMemConsumeDetailSuccess(CommonResponse<MemberAnalyseInfoBean> info);
}
