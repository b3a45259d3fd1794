/*
 * Extends the base callbacks with raw-string hooks for looking up the linked phone, sending a
 * verification code and checking that code.
 */
package com.daltetix.chadaoforandroid.view.finance;

import com.daltetix.chadaoforandroid.view.IView;

public interface IPwdVerifyView extends IView {

    /**
     * 查询关联手机
     */
    void onPhoneSuccess(String data);

    /**
     * 获取验证码
     */
    void onGetVerifyCodeSuccess(String data);

    /**
     * 核验验证码
     */
    void onCheckVerifySuccess(String data);
}
