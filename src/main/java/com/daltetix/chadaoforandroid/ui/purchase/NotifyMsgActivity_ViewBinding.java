/*
 * Binds NotifyMsgActivity's recyclerView field to the view with id recyclerView, and clears it
 * again on unbind.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class NotifyMsgActivity_ViewBinding implements Unbinder {
    private NotifyMsgActivity target;

    public NotifyMsgActivity_ViewBinding(NotifyMsgActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NotifyMsgActivity_ViewBinding(NotifyMsgActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if the view is missing or is not a
        // GlideStateRecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'"
                , GlideStateRecyclerView.class);
    }

    @Override
    public void unbind() {
        NotifyMsgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared first, so a second unbind call throws
        // IllegalStateException.
        this.target = null;

        target.recyclerView = null;
    }
}
