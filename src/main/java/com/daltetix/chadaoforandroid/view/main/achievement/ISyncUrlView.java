/*
 * Unlike ISyncView, the implementer also supplies request parameters: one for the page array and,
 * for each item of type M, one each for sync and not-sync.
 */
package com.daltetix.chadaoforandroid.view.main.achievement;

import com.daltetix.chadaoforandroid.bean.ParamsBean;
import com.daltetix.chadaoforandroid.view.IView;

public interface ISyncUrlView<M> extends IView {
    void onPageInfoSuccess(String o);

    ParamsBean getArrayParam();

    void onSyncSuccess(String o);

    void onNotSyncSuc(String o);

    ParamsBean getSyncParam(M m);

    ParamsBean getNotSyncParam(M m);
}
