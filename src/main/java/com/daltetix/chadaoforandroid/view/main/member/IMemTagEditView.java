/*
 * Callbacks for editing a member tag: its details arrive as MemTagInfoObj, while the edit and
 * delete results arrive as Strings.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.bean.MemTagInfoObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface IMemTagEditView extends IView {

    void onMemTagInfoSuccess(MemTagInfoObj tagInfoObj);

    void onEditSuccess(String o);

    void onDelTagSuccess(String msg);
}
