/*
 * Binds the DeriveActivity fields marked with @BindView to views found by id, and clears them
 * again on unbind. Each lookup uses Butter Knife's findRequiredViewAsType, so a missing view or a
 * wrong widget class fails right at binding, with the field name in the message. The constructors
 * need the layout already set, because the views are searched under the given root.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class DeriveActivity_ViewBinding implements Unbinder {
    private DeriveActivity target;

    public DeriveActivity_ViewBinding(DeriveActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's content is in
        // scope.
        this(target, target.getWindow().getDecorView());
    }

    public DeriveActivity_ViewBinding(DeriveActivity target, View source) {
        this.target = target;

        target.tvDeriveChooseStore = Utils.findRequiredViewAsType(source, R.id.tvDeriveChooseStore, "field 'tvDeriveChooseStore'", TextView.class);
        target.llDeriveStore = Utils.findRequiredViewAsType(source, R.id.llDeriveStore, "field 'llDeriveStore'", LinearLayout.class);
        target.tvDeriveBillDetail = Utils.findRequiredViewAsType(source, R.id.tvDeriveBillDetail, "field 'tvDeriveBillDetail'", MaterialSpinner.class);
        target.llDeriveBillDetail = Utils.findRequiredViewAsType(source, R.id.llDeriveBillDetail, "field 'llDeriveBillDetail'", LinearLayout.class);
        target.tvDeriveStartTime = Utils.findRequiredViewAsType(source, R.id.tvDeriveStartTime, "field 'tvDeriveStartTime'", TextView.class);
        target.tvDeriveEndTime = Utils.findRequiredViewAsType(source, R.id.tvDeriveEndTime, "field 'tvDeriveEndTime'", TextView.class);
        target.llDeriveEndTime = Utils.findRequiredViewAsType(source, R.id.llDeriveEndTime, "field 'llDeriveEndTime'", LinearLayout.class);
        target.tvConfirmDerive = Utils.findRequiredViewAsType(source, R.id.tvConfirmDerive, "field 'tvConfirmDerive'", SuperButton.class);
    }

    @Override
    public void unbind() {
        DeriveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws instead of clearing twice.
        this.target = null;

        target.tvDeriveChooseStore = null;
        target.llDeriveStore = null;
        target.tvDeriveBillDetail = null;
        target.llDeriveBillDetail = null;
        target.tvDeriveStartTime = null;
        target.tvDeriveEndTime = null;
        target.llDeriveEndTime = null;
        target.tvConfirmDerive = null;
    }
}
