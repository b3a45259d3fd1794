/*
 * Extends the base callbacks with one raw-string hook for submitting company information.
 */
package com.daltetix.chadaoforandroid.view.company;

import com.daltetix.chadaoforandroid.view.IView;

public interface ICreateCompanyView extends IView {


    /**
     * 提交信息
     */
    void onSuccess(String data);
}
