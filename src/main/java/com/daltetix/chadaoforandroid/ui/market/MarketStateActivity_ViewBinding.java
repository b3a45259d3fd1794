/*
 * Binds the activity's viewStub field to the view with id viewStub, looked up from the window's
 * decor view by default, and clears the field again on unbind, which may be called only once.
 */
package com.daltetix.chadaoforandroid.ui.market;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class MarketStateActivity_ViewBinding implements Unbinder {
    private MarketStateActivity target;

    public MarketStateActivity_ViewBinding(MarketStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MarketStateActivity_ViewBinding(MarketStateActivity target, View source) {
        this.target = target;

        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        MarketStateActivity target = this.target;
        // A second unbind fails, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStub = null;

    }
}
