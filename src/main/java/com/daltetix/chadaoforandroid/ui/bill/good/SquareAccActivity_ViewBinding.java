/*
 * Binds three fields of SquareAccActivity to views found by id: a ViewStub, a SuperTextView and a
 * TextView. unbind clears them, and it works once, since a second call sees a null target and
 * throws.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperTextView;

public class SquareAccActivity_ViewBinding implements Unbinder {
    private SquareAccActivity target;

    public SquareAccActivity_ViewBinding(SquareAccActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup requires a view with that id and a matching type under source, or it fails with
     * the quoted field name.
     */
    public SquareAccActivity_ViewBinding(SquareAccActivity target, View source) {
        this.target = target;

        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
        target.tvRecToMePayment = Utils.findRequiredViewAsType(source, R.id.tvRecToMePayment, "field 'tvRecToMePayment'", SuperTextView.class);
        target.tvRecModifyAccountPet = Utils.findRequiredViewAsType(source, R.id.tvRecModifyAccountPet, "field 'tvRecModifyAccountPet'", TextView.class);
    }

    @Override
    public void unbind() {
        SquareAccActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStub = null;
        target.tvRecToMePayment = null;
        target.tvRecModifyAccountPet = null;
    }
}
