/*
 * Callbacks for achievement collection sync: the not-sync and sync actions report Strings, and the
 * page state arrives as a CommonResponse of AchieveCollectObj.
 */
package com.daltetix.chadaoforandroid.view.main.achievement;

import com.daltetix.chadaoforandroid.bean.AchieveCollectObj;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.view.IView;

public interface IAchieveCollectSyncView extends IView {
    void onNotSyncSuccess(String o);

    void onCollectSyncSuccess(String o);

    void onPageStateSuccess(CommonResponse<AchieveCollectObj> objs);
}
