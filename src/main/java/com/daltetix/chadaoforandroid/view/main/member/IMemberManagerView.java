/*
 * Callbacks for member management: the member list page arrives as a CommonResponse of
 * ShopVipDataObj, and a separate callback hands over a File.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.ShopVipDataObj;
import com.daltetix.chadaoforandroid.view.IView;

import java.io.File;

public interface IMemberManagerView extends IView {
    void onMemberListSuccess(CommonResponse<ShopVipDataObj> memberListObj);

    void onFileSuccess(File file);

}
