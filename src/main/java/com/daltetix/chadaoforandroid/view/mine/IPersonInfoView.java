/*
 * Declares IView callbacks that receive a PersonInfoOBJ, the path of a loaded picture, and the
 * string result of saving personal info.
 */
package com.daltetix.chadaoforandroid.view.mine;

import com.daltetix.chadaoforandroid.bean.PersonInfoOBJ;
import com.daltetix.chadaoforandroid.view.IView;

public interface IPersonInfoView extends IView {
    void onPersonInfoSuccess(PersonInfoOBJ infoBeans);

    void onLoadPicSuccess(String path);

    void savePersonInfoSuccess(String result);
}
