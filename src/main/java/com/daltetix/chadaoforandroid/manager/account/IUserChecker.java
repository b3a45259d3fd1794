package com.daltetix.chadaoforandroid.manager.account;

/**
 * <pre>
 *     desc   : 用户是否登录接口
 * </pre>
 */
public interface IUserChecker {

    /**
     * This is called when the stored key and shop id show a signed-in user.
     */
    void onSignIn();

    void onNoSignIn();
}
