/*
 * Binds the toolbar title and the ViewStub from a root view onto the activity's fields, and sets
 * them back to null on unbind. The RecyclerView inside the stub is found by the activity itself
 * after inflation.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StoreValueActivity_ViewBinding implements Unbinder {
    private StoreValueActivity target;

    @UiThread
    public StoreValueActivity_ViewBinding(StoreValueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreValueActivity_ViewBinding(StoreValueActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreValueActivity target = this.target;
        // Calling unbind a second time throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.viewStub = null;
    }
}
