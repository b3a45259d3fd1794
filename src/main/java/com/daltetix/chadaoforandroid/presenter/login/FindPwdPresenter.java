/*
 * Handles the password-recovery step that requests a verification code for an email or phone. One
 * request fetches phone information for a user name and another asks the model for a code; both
 * answer through IFindPwdCallback. The success callbacks pass the raw JSON to the view only when a
 * view is attached and checkResult accepts it. checkVerify is a local check that compares the
 * entered code with the one the caller holds.
 */
package com.daltetix.chadaoforandroid.presenter.login;

import android.content.Context;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.callback.IFindPwdCallback;
import com.daltetix.chadaoforandroid.model.login.FindPwdModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.login.IFindPwdView;

/**
 * 找回密码设置邮箱或者电话的业务逻辑处理类
 */

public class FindPwdPresenter extends BasePresenter<IFindPwdView, FindPwdModel>
        implements IFindPwdCallback {


    public FindPwdPresenter(Context context,
            IFindPwdView iView,
            FindPwdModel iModel) {
        super(context, iView, iModel);
    }

    /**
     * 网络请求获取验证码
     * @param tag 解决网络异常的Tag设置
     * @param account 邮箱or手机号
     * @param type 请求网络的参数设置
     */
    public void sendNetGetVerify(String tag, String account, String type){
        netStart(tag);
        if (model != null){
            model.sendNetGetVerifyFindPwd(tag, account, type, this);
        }
    }

    public void sendNetGetPhone(String tag, String userName, String param){
        netStart(tag);
        if (model != null){
            model.sendNetGetPhoneInfo(tag, userName, param, this);
        }
    }

    @Override
    public void onSuccessPhone(String json) {
        // 判断请求成功回调的结果是否成功
        if (view != null && checkResult(json)){
            view.phoneSuccess(json);
        }
    }

    @Override
    public void onSuccessGetVerify(String json) {
        if (view != null && checkResult(json)){
            view.verifySuccess(json);
        }
    }

    /**
     * Returns true when a check fails, after showing an error toast, and false only when all
     * checks pass. It tests an empty phone first, then an empty code, then a case-insensitive
     * mismatch, so encode "aB12" against local "AB12" passes while "aB13" fails.
     */
    public boolean checkVerify(String encode, String local, String phone){
        if (Utils.isEmpty(phone)){
            XToastUtils.error(Utils.getStr(R.string.phone_empty));
            return true;
        }
        if (Utils.isEmpty(encode)){
            XToastUtils.error(Utils.getStr(R.string.verify_empty));
            return true;
        }
        if (!Utils.equalsIgnoreCase(encode, local)) {
            XToastUtils.error(Utils.getStr(R.string.verify_check));
            return true;
        }

        return false;
    }

}
