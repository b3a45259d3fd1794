/*
 * Binds the four filter views of PurchaseOrderFilterActivity to its fields with Butter Knife and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root to search. The two-argument form accepts any root view. unbind may run only once per
 * binding instance.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class PurchaseOrderFilterActivity_ViewBinding implements Unbinder {
    private PurchaseOrderFilterActivity target;

    public PurchaseOrderFilterActivity_ViewBinding(PurchaseOrderFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseOrderFilterActivity_ViewBinding(PurchaseOrderFilterActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the source
        // view or the view has another type, so binding fails at once rather than leaving a field
        // null.
        target.tvOrderFilterStartTime = Utils.findRequiredViewAsType(source, R.id.tvOrderFilterStartTime, "field 'tvOrderFilterStartTime'", TextView.class);
        target.tvOrderFilterEndTime = Utils.findRequiredViewAsType(source, R.id.tvOrderFilterEndTime, "field 'tvOrderFilterEndTime'", TextView.class);
        // Despite its tv prefix, this field holds a MaterialSpinner, not a TextView.
        target.tvOrderFilterType = Utils.findRequiredViewAsType(source, R.id.tvOrderFilterType, "field 'tvOrderFilterType'", MaterialSpinner.class);
        target.tvConfirmOrderFilter = Utils.findRequiredViewAsType(source, R.id.tvConfirmOrderFilter, "field 'tvConfirmOrderFilter'", SuperButton.class);
    }

    @Override
    public void unbind() {
        PurchaseOrderFilterActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderFilterStartTime = null;
        target.tvOrderFilterEndTime = null;
        target.tvOrderFilterType = null;
        target.tvConfirmOrderFilter = null;
    }
}
