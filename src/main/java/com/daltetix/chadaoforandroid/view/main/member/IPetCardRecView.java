/*
 * Callbacks delivering the recharge and reduce results as Strings.
 */
package com.daltetix.chadaoforandroid.view.main.member;

import com.daltetix.chadaoforandroid.view.IView;

public interface IPetCardRecView extends IView {

    void onRecSuccess(String conData);

    void onReduceSuccess(String conData);
}
