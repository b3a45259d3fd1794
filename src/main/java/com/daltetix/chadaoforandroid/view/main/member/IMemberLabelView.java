/*
 * Single callback delivering member labels as a list of ShopVipTagObj.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.ShopVipTagObj;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IMemberLabelView extends IView {

    void onMemberLabelSuccess(List<ShopVipTagObj> objs);
}
