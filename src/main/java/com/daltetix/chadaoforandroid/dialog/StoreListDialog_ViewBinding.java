/*
 * Binding class that fills the single-choice dialog's RecyclerView and confirm TextView from a
 * source view and nulls them on unbind. The one-argument form takes the window's decor view, so it
 * needs setContentView to have run first. A missing or mistyped view id makes
 * findRequiredViewAsType fail.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StoreListDialog_ViewBinding implements Unbinder {
    private StoreListDialog target;

    @UiThread
    public StoreListDialog_ViewBinding(StoreListDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreListDialog_ViewBinding(StoreListDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvDialogConfirmStore = Utils.findRequiredViewAsType(source, R.id.tvDialogConfirmStore, "field 'tvDialogConfirmStore'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreListDialog target = this.target;
        // The first unbind clears target, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvDialogConfirmStore = null;
    }
}
