/*
 * Looks up the three views of BundlingCardActivity's layout by id, stores them in the activity's
 * bound fields and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class BundlingCardActivity_ViewBinding implements Unbinder {
    private BundlingCardActivity target;

    public BundlingCardActivity_ViewBinding(BundlingCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BundlingCardActivity_ViewBinding(BundlingCardActivity target, View source) {
        this.target = target;

        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
        target.tvBundlingCardNow = Utils.findRequiredViewAsType(source, R.id.tvBundlingCardNow, "field 'tvBundlingCardNow'", SuperButton.class);
        target.llBundlingCardNow = Utils.findRequiredViewAsType(source, R.id.llBundlingCardNow, "field 'llBundlingCardNow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BundlingCardActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStub = null;
        target.tvBundlingCardNow = null;
        target.llBundlingCardNow = null;
    }
}
