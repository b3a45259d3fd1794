/*
 * Member callbacks: member info arrives as a MemberInfoBean, and a submit result arrives as a
 * string.
 */
package com.daltetix.chadaoforandroid.view.purchase;

import com.daltetix.chadaoforandroid.bean.MemberInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IMemberSpeciallyView extends IView {

    void onMemberInfoSuccess(MemberInfoBean memberInfoBean);


    void onSubmitSuccess(String msg);

}
