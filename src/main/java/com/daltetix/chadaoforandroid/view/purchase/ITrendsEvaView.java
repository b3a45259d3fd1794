/*
 * Callback contract extending IView: like, cancel-like and sending an evaluation each return a
 * string, while the evaluation data arrives as TrendsEvaBean inside a CommonResponse.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.TrendsEvaBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface ITrendsEvaView extends IView {
    void onCancelLikeSuccess(String msg);// 取消点赞

    void onConfirmLikeSuccess(String msg);// 确认点赞

    void onTrendsEvaSuccess(CommonResponse<TrendsEvaBean> trendsEvaBeanCommonResponse);// 得到动态评论

    void onSendEvaSuccess(String msg);
}
