package com.daltetix.chadaoforandroid.view.statistic.achieve;

import com.daltetix.chadaoforandroid.view.main.IGoodManView;

/**
 * 业绩统计 选择商品 view
 */
public interface IAchieveChoiceGoodView extends IGoodManView {
}
