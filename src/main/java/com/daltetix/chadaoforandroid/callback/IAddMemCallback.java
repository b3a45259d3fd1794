package com.daltetix.chadaoforandroid.callback;

/**
 * Each success callback receives the raw response String for one request.
 */
public interface IAddMemCallback extends ICallback {
    /**
     * Receives the grade response; the file's own comments do not describe it.
     */
    void onGradeSuc(String response);

    /**
     * 保存会员
     *
     * @param response
     */
    void onSaveSuc(String response);

    /**
     * 抓小票选取会员保存选项
     *
     * @param response
     */
    void onStoreListSuc(String response);

    /**
     * 此处返回选择的门店列表
     * 作为保存会员输入数据的条件
     *
     * @param response
     */
    void onStoreWay(String response);

    /**
     * 返回当前负责的员工
     *
     * @param response
     */
    void onStaffsInfo(String response);

    /**
     * 上传图片
     *
     * @param response
     */
    void onUploadPicSuc(String response);
}
