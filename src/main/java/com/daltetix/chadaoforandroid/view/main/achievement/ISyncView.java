/*
 * Callbacks delivering the page, sync and not-sync results, all as Strings.
 */
package com.daltetix.chadaoforandroid.view.main.achievement;

import com.daltetix.chadaoforandroid.view.IView;

public interface ISyncView extends IView {
    void onPageInfoSuccess(String o);

    void onSyncSuccess(String o);

    void onNotSyncSuc(String o);
}
