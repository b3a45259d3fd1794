/*
 * Builds on IStoresView, adding one callback that is handed a File.
 */
package com.daltetix.chadaoforandroid.view.statistic;

import com.daltetix.chadaoforandroid.view.stores.IStoresView;

import java.io.File;

/**
 * 导出 view
 */
public interface IDeriveView extends IStoresView {
    void onFileSuccess(File file);
}
