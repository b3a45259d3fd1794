/*
 * Extends IView with six callbacks: two receive beans, three receive a String, and one takes
 * nothing.
 */
package com.daltetix.chadaoforandroid.view.mine.good;

import com.daltetix.chadaoforandroid.bean.UploadGoodEditBean;
import com.daltetix.chadaoforandroid.bean.UploadGoodGroupInfoBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IUploadGoodView extends IView {
    void onGoodGroupSuccess(List<UploadGoodGroupInfoBean> uploadGoodGroupInfoBeans);
    void onGoodInfoSuccess(UploadGoodEditBean uploadGoodEditBean);
    void onSaveGoodSuccess(String result);
    void onEditGoodInfoSuccess(String result);
    void onUploadPicSuccess(String pic);
    /**
     * It has no parameter, so it signals an event without carrying any data.
     */
    void onUploadAllPicComplete();
}
