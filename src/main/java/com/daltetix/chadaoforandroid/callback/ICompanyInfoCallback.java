package com.daltetix.chadaoforandroid.callback;

/**
 * One hook for reading the company info and another for saving it.
 */
public interface ICompanyInfoCallback extends ICallback {

    /**
     * 公司基本信息
     *
     * @param response
     */
    void onFirmInfoSuc(String response);

    /**
     * 设置公司基本信息
     *
     * @param response
     */
    void onSaveFirmInfoSuc(String response);
}
