/*
 * Runs login by password or by verification code, and fetches the code, sending each request
 * through the model with itself as ILoginCallback. The password login opens with netStart, while
 * the two verify-code requests instead show the view's loading state and call cancelDisposable
 * with the same tag before calling the model. Success callbacks hand raw JSON to the view only
 * when a view is attached and checkResult accepts it. None of the three send methods checks the
 * model for null, so a model must be supplied at construction.
 */
package com.daltetix.chadaoforandroid.presenter.login;

import android.content.Context;

import com.daltetix.chadaoforandroid.callback.ILoginCallback;
import com.daltetix.chadaoforandroid.model.login.LoginModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.login.ILoginView;

public class LoginPresenter extends BasePresenter<ILoginView, LoginModel> implements ILoginCallback {


    public LoginPresenter(Context context,
            ILoginView iView,
            LoginModel iModel) {
        super(context, iView, iModel);
    }

    /**
     * 使用账号密码登录
     * @param tag 解决网络异常或退出当前页时如何处理请求
     * @param userName 账户名 (邮箱或手机号)
     * @param password 密码
     */
    public void sendNetLoginPwd(String tag, String userName, String password){
        netStart(tag);
        model.sendNetPwdLogin(tag, userName, password, this);
    }

    /**
     * 使用验证进行登录
     * @param tag 解决网络异常的Tag设置
     * @param userName 账户名 (邮箱或手机号)
     * @param verify 手机收到的验证码
     */
    public void sendNetLoginVerify(String tag, String userName, String verify){
        if (view != null){
            view.showLoading();
        }
        cancelDisposable(tag);
        model.sendNetVerifyLogin(tag, userName, verify, this);
    }

    /**
     * 网络请求获取验证码
     * @param tag 解决网络异常的Tag设置
     * @param userName 账户名 (邮箱或手机号)
     * @param param type设置
     */
    public void sendNetGetVerify(String tag, String userName, String param){
        if (view != null){
            view.showLoading();
        }
        cancelDisposable(tag);
        model.sendNetGetVerifyLogin(tag, userName, param, this);
    }

    @Override
    public void onSuccessLogin(String json) {
        if (view != null && checkResult(json)){
            view.loginSuccess(json);
        }
    }

    @Override
    public void onSuccessGetVerify(String json) {
        if (view != null && checkResult(json)){
            view.verifySuccess(json);
        }
    }

}
