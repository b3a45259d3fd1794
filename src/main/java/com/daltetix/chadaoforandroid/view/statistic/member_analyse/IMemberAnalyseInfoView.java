/*
 * Inherits onStoresSuccess from IStoresView, so implementers handle both the store list and a
 * MemberAnalyseBean result wrapped in CommonResponse.
 */
package com.daltetix.chadaoforandroid.view.statistic.member_analyse;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MemberAnalyseBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

/**
 * @Description 会员分析接口
 */
public interface IMemberAnalyseInfoView extends IStoresView {
    void onMembersInfoSuccess(CommonResponse<MemberAnalyseBean> info);
}
