/*
 * Single callback delivering member search results as a CommonResponse of MemberSearchBean.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MemberSearchBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface IMemberSearchView extends IView {

    void onMemberListSuccess(CommonResponse<MemberSearchBean> obj);
}
