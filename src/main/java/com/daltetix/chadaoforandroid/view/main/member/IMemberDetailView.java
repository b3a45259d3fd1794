/*
 * Callbacks for a member detail screen: details arrive as MemberDetailObj, and the deletion result
 * as a String.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.MemberDetailObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface IMemberDetailView extends IView {

    void onMemDetailSuccess(MemberDetailObj memberObj);

    void onDelMemberSuccess(String o);
}
