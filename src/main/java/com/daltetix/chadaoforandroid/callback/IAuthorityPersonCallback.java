package com.daltetix.chadaoforandroid.callback;

/**
 * Both success hooks receive the raw response String for their own request.
 */
public interface IAuthorityPersonCallback extends ICallback {

    /**
     * 确认人员的权限成功
     *
     * @param response
     */
    void onChangePerSuc(String response);

    /**
     * 返回权限配置
     *
     * @param response
     */
    void onVerifySuc(String response);
}
