/*
 * Reports an account binding as in place when a stored token exists, and when asked to act, opens
 * the binding screen if it holds an Activity context.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.valid;

import android.app.Activity;
import android.content.Context;

import com.daltetix.chadaoforandroid.ui.main.achievement.SyncAchieveBindActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.action.Valid;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;

public class BindAccValid implements Valid {

    private Context context;

    public BindAccValid(Context context) {
        this.context = context;
    }

    @Override
    public boolean check() {
        return MmkvUtil.getToken() != null;
    }

    @Override
    public void doValid() {
        // With any non-Activity context, such as an application context, nothing happens.
        if (context instanceof Activity) {
            SyncAchieveBindActivity.startAction(context);
        }
    }
}
