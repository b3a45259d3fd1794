/*
 * Handles version checks for the settings screen. sendNetCheckVersion and sendNetUploadVersion
 * each call netStart and then forward to the model, with this presenter as the callback. The model
 * answers through onVersionSuc with a raw string, which goes to the view unparsed once
 * checkResultState accepts it. It also answers through onApkSuc with a response body, which is
 * forwarded only when both the body and the view are non-null.
 */
package com.daltetix.chadaoforandroid.presenter.mine.setting;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ISystemSettingCallback;
import com.daltetix.chadaoforandroid.model.mine.setting.SystemSettingModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.mine.setting.ISystemSettingView;

import okhttp3.ResponseBody;

public class SystemSettingPresenter extends BasePresenter<ISystemSettingView, SystemSettingModel>
        implements ISystemSettingCallback {
    public SystemSettingPresenter(Context context, ISystemSettingView iView, SystemSettingModel model) {
        super(context, iView, model);
    }

    /**
     * 检查更新
     */
    public void sendNetCheckVersion(String firmId) {
        netStart(firmId);
        if (model != null) {
            model.sendNetCheckVersion(firmId, this);
        }
    }

    @Override
    public void onVersionSuc(String ob) {
        if (checkResultState(ob)) {
            view.onVersionSuccess(ob);
        }
    }

    @Override
    public void onApkSuc(ResponseBody responseBody) {
        // Unlike the string callbacks, this one does not go through checkResultState; a null body
        // or a null view is simply ignored.
        if (responseBody != null && view != null) {
            view.onApkSuccess(responseBody);
        }
    }

    /**
     * 上传最新版本号
     */
    public void sendNetUploadVersion(String firmId, String code) {
        netStart(firmId);
        if (model != null) {
            // The code string is sent unchanged along with firmId, and this presenter is again the
            // model's callback.
            model.sendNetUploadVersion(firmId, code, this);
        }
    }
}
