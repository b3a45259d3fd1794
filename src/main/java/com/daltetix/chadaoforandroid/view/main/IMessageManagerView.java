/*
 * Callbacks for a message manager: notices and system messages each arrive as a CommonResponse of
 * MessageManagerObj, while marking a message read returns a bare MessageManagerObj.
 */
package com.daltetix.chadaoforandroid.view.main;

import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.MessageManagerObj;
import com.daltetix.chadaoforandroid.view.IView;

public interface IMessageManagerView extends IView {

    void onNoticeSuccess(CommonResponse<MessageManagerObj> respons);

    void onSysMsgSuccess(CommonResponse<MessageManagerObj> respons);

    void onSetReadSuccess(MessageManagerObj obj);
}
