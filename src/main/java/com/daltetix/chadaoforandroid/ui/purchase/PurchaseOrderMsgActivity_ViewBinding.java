/*
 * Binds PurchaseOrderMsgActivity's single recyclerView field from the layout with Butter Knife,
 * and nulls it on unbind. With one argument, the lookup root is the window's decor view.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PurchaseOrderMsgActivity_ViewBinding implements Unbinder {
    private PurchaseOrderMsgActivity target;

    public PurchaseOrderMsgActivity_ViewBinding(PurchaseOrderMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseOrderMsgActivity_ViewBinding(PurchaseOrderMsgActivity target, View source) {
        this.target = target;

        // Throws an exception naming the field if R.id.recyclerView is absent or is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PurchaseOrderMsgActivity target = this.target;
        // Throws when unbind is called on a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
