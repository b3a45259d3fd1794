/*
 * Binds and releases the single RecyclerView of AllotNotSyncActivity. The constructor looks the
 * view up in the window's decor view and stores it on the activity, and unbind clears it.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.sync;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class AllotNotSyncActivity_ViewBinding implements Unbinder {
    private AllotNotSyncActivity target;

    @UiThread
    public AllotNotSyncActivity_ViewBinding(AllotNotSyncActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllotNotSyncActivity_ViewBinding(AllotNotSyncActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type, naming the field in the
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllotNotSyncActivity target = this.target;
        // A second unbind fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
