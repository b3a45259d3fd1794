/*
 * Callbacks for adding a member: four load store ways, stores, grade data in MemAddOBJ and staff,
 * and two report saving and picture upload as Strings.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.MemAddOBJ;
import com.daltetix.chadaoforandroid.bean.StaffListBean;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IAddMemView extends IView {
    void onStoreWaySuc(List<String> strings);

    void onStoreListSuccess(List<StoreAllBean> stores);

    void onGradeSuccess(MemAddOBJ memAddOBJ);

    void onStaffsInfoSuc(List<StaffListBean> stores);

    void onSaveSuccess(String o);

    void onUploadPicSuccess(String o);

}
