/*
 * Adds two String-taking callbacks to ICallback; implementers must define both.
 */
package com.daltetix.chadaoforandroid.callback;

public interface IChangeGradeCallback extends ICallback {

    /**
     * 获取用户的等级信息
     *
     * @param response
     */
    void onGradeInfoSuc(String response);

    void onChangeGradeSuc(String response);
}
