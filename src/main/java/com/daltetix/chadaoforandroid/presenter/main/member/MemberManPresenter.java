/*
 * Lists members by shop or by company, with optional search text and paging, and downloads a
 * spreadsheet file. Each list request calls netStart with the caller's needLoading flag and then
 * asks MemberManModel. Both kinds of list answer through the single onMemberListSuccess, which
 * parses a ShopVipDataObj for the view. The download answers through onFileSuc with a File.
 */
package com.daltetix.chadaoforandroid.presenter.main.member;

import android.content.Context;

import com.daltetix.chadaoforandroid.bean.ShopVipDataObj;
import com.daltetix.chadaoforandroid.callback.IMemberManagerCallback;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.member.MemberManModel;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.view.main.member.IMemberManagerView;

import java.io.File;

/**
 * Description:会员管理-门店P
 */
public class MemberManPresenter extends BasePresenter<IMemberManagerView, MemberManModel> implements IMemberManagerCallback {
    public MemberManPresenter(Context context, IMemberManagerView iView, MemberManModel memberManModel) {
        super(context, iView, memberManModel);
    }


    /**
     * Shorthand overload that delegates with an empty search key, so the list is requested without
     * a text filter.
     */
    public void sendNetStoreMember(String tag, String shop_id, int page, boolean needLoading) {
        netStart(tag, needLoading);
        sendNetStoreMember(tag, "", shop_id, page, needLoading);
    }

    /**
     * needLoading is used only for netStart; the model receives search_key, shop_id and page.
     */
    public void sendNetStoreMember(String tag, String search_key, String shop_id, int page, boolean needLoading) {
        netStart(tag, needLoading);
        if (model != null) {
            model.sendNetStoreMember(tag, search_key, shop_id, page, this);
        }
    }

    /**
     * 下载表格
     *
     * @param tag
     * @param fileUrl
     */
    public void sendNetDownloadExcel(String tag, String fileUrl) {
        // Always passes true for needLoading, whereas the list requests let the caller decide.
        netStart(tag, true);
        if (model != null) {
            model.downloadExcelFile(tag, fileUrl, this);
        }
    }


    /**
     * Same pattern as the store overload: an empty search key, then the five-argument version.
     */
    public void sendNetCompanyMember(String tag, String shop_id, int page, boolean needLoading) {
        netStart(tag, needLoading);
        sendNetCompanyMember(tag, "", shop_id, page, needLoading);
    }

    public void sendNetCompanyMember(String tag, String search_key, String shop_id, int page, boolean needLoading) {
        netStart(tag, needLoading);
        if (model != null) {
            model.sendNetCompanyMember(tag, search_key, shop_id, page, this);
        }
    }


    //门店接口回调
    @Override
    public void onMemberListSuccess(String result) {
        // Store and company replies share this callback, so both are parsed as ShopVipDataObj and
        // the view gets no sign of which request produced them.
        if (view != null && checkResult(result)) {
            view.onMemberListSuccess(JsonParseHelper.fromJsonObject(result, ShopVipDataObj.class));
        }
    }

    @Override
    public void onFileSuc(File file) {
        // A null file is ignored, so the view is told only about a non-null File.
        if (file != null && view != null) {
            view.onFileSuccess(file);
        }
    }
}
