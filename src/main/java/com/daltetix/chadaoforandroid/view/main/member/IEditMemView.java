/*
 * Callbacks for editing a member. They mirror IAddMemView's store-way, store-list and upload
 * callbacks, but load existing details as MemberDetailObj and report the edit as a String.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.MemberDetailObj;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IEditMemView extends IView {

    void onStoreWaySuc(List<String> strings);

    void onStoreListSuccess(List<StoreAllBean> stores);

    void onMemDetailSuccess(MemberDetailObj memberObj);

    void onEditSuccess(String o);

    void onUploadPicSuccess(String o);
}
