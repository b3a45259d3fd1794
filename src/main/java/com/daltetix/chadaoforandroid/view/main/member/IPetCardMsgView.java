/*
 * Callbacks for card info: loading and saving both deliver their data as a String.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.view.IView;

public interface IPetCardMsgView extends IView {
    void onPetCardInfoSuccess(String cardData);

    void onSavePetInfoSuccess(String cardData);
}
