/*
 * Binding class for TargetDialog that fills its input field and two buttons from the inflated view
 * passed as source, and nulls them on unbind. Only the two-argument constructor exists, which
 * matches the bind(this, view) call the dialog makes.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

/**
 * 数据看板月目标
 */
public class TargetDialog_ViewBinding implements Unbinder {
    private TargetDialog target;

    @UiThread
    public TargetDialog_ViewBinding(TargetDialog target, View source) {
        this.target = target;

        target.etInputTarget = Utils.findRequiredViewAsType(source, R.id.etInputTarget, "field 'etInputTarget'", AppCompatEditText.class);
        target.tvCancelTarget = Utils.findRequiredViewAsType(source, R.id.tvCancelTarget, "field 'tvCancelTarget'", TextView.class);
        target.tvConfirmTarget = Utils.findRequiredViewAsType(source, R.id.tvConfirmTarget, "field 'tvConfirmTarget'", TextView.class);
    }

    @Override
    public void unbind() {
        TargetDialog target = this.target;
        // Target is cleared on the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputTarget = null;
        target.tvCancelTarget = null;
        target.tvConfirmTarget = null;
    }
}
