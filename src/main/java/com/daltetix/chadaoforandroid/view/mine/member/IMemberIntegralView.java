/*
 * Extends IView with two callbacks, one receiving a MemberIntegralInfoBean and the other a String.
 */
package com.daltetix.chadaoforandroid.view.mine.member;

import com.daltetix.chadaoforandroid.bean.MemberIntegralInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IMemberIntegralView extends IView {
    void onMemIntegralSuccess(MemberIntegralInfoBean memberIntegralInfoBean);
    void onSaveInfoSuccess(String result);
}
