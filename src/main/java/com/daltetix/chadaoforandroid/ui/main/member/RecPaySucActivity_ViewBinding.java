/*
 * Binds the success screen's six views from a root view onto the activity's package-visible
 * fields, and sets them back to null on unbind so the activity no longer holds the views.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class RecPaySucActivity_ViewBinding implements Unbinder {
    private RecPaySucActivity target;

    @UiThread
    public RecPaySucActivity_ViewBinding(RecPaySucActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecPaySucActivity_ViewBinding(RecPaySucActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type, so the layout must contain all six views with these types.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.tvAccountSuccessPrice = Utils.findRequiredViewAsType(source, R.id.tvAccountSuccessPrice, "field 'tvAccountSuccessPrice'", TextView.class);
        target.tvAccountPayWay = Utils.findRequiredViewAsType(source, R.id.tvAccountPayWay, "field 'tvAccountPayWay'", TextView.class);
        target.tvAccountPayMoney = Utils.findRequiredViewAsType(source, R.id.tvAccountPayMoney, "field 'tvAccountPayMoney'", TextView.class);
        target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tvBackHome, "field 'tvBackHome'", TextView.class);
        target.tvPrintReceipt = Utils.findRequiredViewAsType(source, R.id.tvPrintReceipt, "field 'tvPrintReceipt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecPaySucActivity target = this.target;
        // A second unbind throws. target is cleared before the fields, so this binding cannot be
        // used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.tvAccountSuccessPrice = null;
        target.tvAccountPayWay = null;
        target.tvAccountPayMoney = null;
        target.tvBackHome = null;
        target.tvPrintReceipt = null;
    }
}
