/*
 * Extends IView with one callback taking a List of HistoryBean; IGoodAnalyseSearchView extends
 * this interface.
 */
package com.daltetix.chadaoforandroid.view.search;

import com.daltetix.chadaoforandroid.bean.HistoryBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

/**
 * 根据名称搜索 view
 */
public interface ISearchView extends IView {

    void onSearchResultSuccess(List<HistoryBean> lists);

}
