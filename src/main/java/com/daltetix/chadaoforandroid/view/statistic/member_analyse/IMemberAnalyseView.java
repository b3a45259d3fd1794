/*
 * Adds to the inherited store list callback one method that receives a MemAnalyseInfoBean
 * directly, not wrapped in CommonResponse.
 */
package com.daltetix.chadaoforandroid.view.statistic.member_analyse;

import com.daltetix.chadaoforandroid.bean.MemAnalyseInfoBean;
import com.daltetix.chadaoforandroid.view.stores.IStoresView;

public interface IMemberAnalyseView extends IStoresView {
    void onMemberAnalyseInfoSuccess(MemAnalyseInfoBean memAnalyseInfo);

}
