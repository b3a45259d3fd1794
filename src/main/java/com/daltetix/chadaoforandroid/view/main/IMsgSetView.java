/*
 * Callbacks for message settings: the template list arrives as nested MsgTplListBean items, and
 * saving reports back as a String.
 */
package com.daltetix.chadaoforandroid.view.main;

import com.daltetix.chadaoforandroid.bean.MsgSetInfoObj;
import com.daltetix.chadaoforandroid.view.IView;

import java.util.List;

public interface IMsgSetView extends IView {
    void onMsgSetInfoSuccess(List<MsgSetInfoObj.MsgTplListBean> infoObj);

    void onSaveMsgSetInfoSuccess(String obj);
}
