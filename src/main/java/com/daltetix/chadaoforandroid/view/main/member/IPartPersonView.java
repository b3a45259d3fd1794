/*
 * Single callback delivering its result as a PartPersonOBJ.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.PartPersonOBJ;
import com.daltetix.chadaoforandroid.view.IView;

public interface IPartPersonView extends IView {

    void onResultSuccess(PartPersonOBJ obj);
}
