/*
 * Extends IView with two callbacks, one receiving a String and the other an OkHttp ResponseBody.
 */
package com.daltetix.chadaoforandroid.view.mine.setting;

import com.daltetix.chadaoforandroid.view.IView;

import okhttp3.ResponseBody;

public interface ISystemSettingView extends IView {
    void onVersionSuccess(String version);
    void onApkSuccess(ResponseBody responseBody);
}
