/*
 * Binding class that assigns the dialog's RecyclerView and confirm TextView from a source view and
 * clears them on unbind. The one-argument constructor uses the dialog window's decor view, so it
 * works only after setContentView has run. findRequiredViewAsType fails when an id is missing or
 * the view has another type.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StoreChoiceLotDialog_ViewBinding implements Unbinder {
    private StoreChoiceLotDialog target;

    @UiThread
    public StoreChoiceLotDialog_ViewBinding(StoreChoiceLotDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreChoiceLotDialog_ViewBinding(StoreChoiceLotDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvDialogConfirmStore = Utils.findRequiredViewAsType(source, R.id.tvDialogConfirmStore, "field 'tvDialogConfirmStore'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreChoiceLotDialog target = this.target;
        // Target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvDialogConfirmStore = null;
    }
}
