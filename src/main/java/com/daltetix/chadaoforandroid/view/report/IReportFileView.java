/*
 * Extends IView with one callback that hands the implementer a File.
 */
package com.daltetix.chadaoforandroid.view.report;

import com.daltetix.chadaoforandroid.view.IView;

import java.io.File;

/**
 * 上传文件 view
 */
public interface IReportFileView extends IView {
    void onReportFileSuccess(File file);
}
