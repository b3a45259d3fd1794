/*
 * Extends IView with one callback that receives a single String.
 */
package com.daltetix.chadaoforandroid.view.mine.circle;

import com.daltetix.chadaoforandroid.view.IView;

public interface IMeCircleView extends IView {

    void onMineCircleInfoSuccess(String infoBean);
}
