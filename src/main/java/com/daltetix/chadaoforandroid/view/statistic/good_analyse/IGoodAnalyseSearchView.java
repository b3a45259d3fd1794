/*
 * Extends ISearchView, so implementers handle its List of HistoryBean results, and adds a callback
 * for a List of GoodSearchGroupClassAnalyseBean.
 */
package com.daltetix.chadaoforandroid.view.statistic.good_analyse;

import com.daltetix.chadaoforandroid.bean.GoodSearchGroupClassAnalyseBean;
import com.daltetix.chadaoforandroid.view.search.ISearchView;

import java.util.List;

/**
 * 商品分析 搜索 ivew
 */
public interface IGoodAnalyseSearchView extends ISearchView {
    void onGoodGroupsSuccess(List<GoodSearchGroupClassAnalyseBean> mLists);
}
