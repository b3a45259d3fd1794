/*
 * Connects the five views of AllotSyncActivity's layout to its fields and releases them. The
 * one-argument constructor uses the window's decor view as the search root, and the two-argument
 * one performs each lookup. unbind clears its own target reference and then nulls every field.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.sync;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class AllotSyncActivity_ViewBinding implements Unbinder {
    private AllotSyncActivity target;

    @UiThread
    public AllotSyncActivity_ViewBinding(AllotSyncActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllotSyncActivity_ViewBinding(AllotSyncActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, so the layout
        // must hold all five ids with these classes.
        target.rbNoSync = Utils.findRequiredViewAsType(source, R.id.rbNoSync, "field 'rbNoSync'", RadioButton.class);
        target.rbSync = Utils.findRequiredViewAsType(source, R.id.rbSync, "field 'rbSync'", RadioButton.class);
        target.rgSyncState = Utils.findRequiredViewAsType(source, R.id.rgSyncState, "field 'rgSyncState'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivLookSyncOrder = Utils.findRequiredViewAsType(source, R.id.ivLookSyncOrder, "field 'ivLookSyncOrder'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllotSyncActivity target = this.target;
        // Guards against unbinding twice: the first call nulls target, and the second throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbinding, the activity no longer holds any of the views.
        target.rbNoSync = null;
        target.rbSync = null;
        target.rgSyncState = null;
        target.recyclerView = null;
        target.ivLookSyncOrder = null;
    }
}
