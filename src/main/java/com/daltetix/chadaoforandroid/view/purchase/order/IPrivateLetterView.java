/*
 * Letter callbacks: a sent message comes back as a single LetterListBean, while letter info
 * arrives as LetterBean data inside a CommonResponse, so the two use different bean types.
 */
package com.daltetix.chadaoforandroid.view.purchase.order;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.LetterBean;
import com.daltetix.chadaoforandroid.bean.LetterListBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IPrivateLetterView extends IView {

    void onSendMsgInfoSuccess(LetterListBean letterListBean);

    void onLetterInfoSuccess(CommonResponse<LetterBean> letterBeanCommonResponse);

}
