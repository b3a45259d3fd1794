/*
 * Validates and submits a new password in the reset step of password recovery. checkPwd runs
 * locally; sendNetChangePwd calls netStart, then sends phone, password and confirmation to the
 * model, which answers through onSuccessChangePwd. The view is told of success only when it is
 * attached and checkResult accepts the JSON, and it receives no data.
 */
package com.daltetix.chadaoforandroid.presenter.login;

import android.content.Context;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.callback.IChangePwdCallback;
import com.daltetix.chadaoforandroid.model.login.PwdChangeModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.login.IPwdChangeView;

/**
 * 找回密码设置重置密码的业务逻辑处理类
 */

public class PwdChangePresenter extends BasePresenter<IPwdChangeView, PwdChangeModel>
                                                implements IChangePwdCallback {

    public PwdChangePresenter(Context context,
            IPwdChangeView iView,
            PwdChangeModel iModel) {
        super(context, iView, iModel);
    }

    /**
     * Returns true on failure after showing a toast, in this order: either value empty, then a
     * mismatch, then a length outside 6 to 20. A matching "abc12" fails on its 5 characters, while
     * a matching 6-character password returns false.
     */
    public boolean checkPwd(String pwd, String confirmPwd){
        if (!Utils.isEmpty(pwd) && !Utils.isEmpty(confirmPwd)){
            if (!Utils.equals(pwd, confirmPwd)) {
                XToastUtils.error(Utils.getStr(R.string.check_pwd));
                return true;
            }
            if (pwd.length() < 6 || pwd.length() > 20){
                XToastUtils.error(Utils.getStr(R.string.pwd_form_change));
                return true;
            }
        }else {
            XToastUtils.error(Utils.getStr(R.string.pwd_empty));
            return true;
        }
        return false;
    }

    public void sendNetChangePwd(String tag, String phone, String pwd, String confirmPwd){
        netStart(tag);
        model.sendNetChangePwd(tag, phone, pwd, confirmPwd, this);
    }

    @Override
    public void onSuccessChangePwd(String json) {
        if (view != null && checkResult(json)){
            view.changePwdSuccess();
        }
    }
}
