/*
 * Callbacks giving a home screen its StoreHomeBean, a version String and a raw OkHttp body.
 */
package com.daltetix.chadaoforandroid.view.home;

import com.daltetix.chadaoforandroid.bean.StoreHomeBean;
import com.daltetix.chadaoforandroid.view.IView;

import okhttp3.ResponseBody;

public interface IIndexView extends IView {
    void getIndexData(StoreHomeBean homeBean);

    void onVersionSuccess(String os);

    /**
     * An OkHttp ResponseBody can be read only once and should be closed after reading.
     */
    void onApkSuccess(ResponseBody body);
}
