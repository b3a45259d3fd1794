/*
 * Adds two String-taking callbacks to ICallback, each documented with its purpose.
 */
package com.daltetix.chadaoforandroid.callback;

public interface ILoginCallback extends ICallback {
    /**
     * 密码登陆返回的信息
     */
    void onSuccessLogin(String response);

    /**
     * 验证码获取返回的信息
     */
    void onSuccessGetVerify(String response);
}
