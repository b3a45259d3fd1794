/*
 * Uses ButterKnife to bind the four view fields of MemLabelManActivity by resource id, looking
 * them up in the window's decor view unless a source view is given. unbind sets those fields back
 * to null.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;

public class MemLabelManActivity_ViewBinding implements Unbinder {
    private MemLabelManActivity target;

    public MemLabelManActivity_ViewBinding(MemLabelManActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemLabelManActivity_ViewBinding(MemLabelManActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
        target.flowShowLabel = Utils.findRequiredViewAsType(source, R.id.flowShowLabel, "field 'flowShowLabel'", FlowLayout.class);
        target.flowAllLabel = Utils.findRequiredViewAsType(source, R.id.flowAllLabel, "field 'flowAllLabel'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        MemLabelManActivity target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvActRightTitle = null;
        target.flowShowLabel = null;
        target.flowAllLabel = null;
    }
}
