/*
 * Binds the views of BillDueInfoActivity's layout to that activity's fields, and clears them
 * again. The two-argument constructor finds each id under the source view and casts it to the
 * field's declared type. The one-argument constructor uses the activity window's decor view as
 * that source. unbind nulls every bound field and the stored target, so it can succeed only once
 * per binding.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class BillDueInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; it becomes null once unbind runs, and unbind
     * uses that null to detect a repeated call.
     */
    private BillDueInfoActivity target;

    @UiThread
    public BillDueInfoActivity_ViewBinding(BillDueInfoActivity target) {
        // The decor view is the window's root, so the layout must already be set on the activity,
        // or the lookups below find nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillDueInfoActivity_ViewBinding(BillDueInfoActivity target, View source) {
        // Stored first so that unbind can later reach the same activity whose fields are assigned
        // below.
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, so a layout missing any of these ids fails here rather than leaving a null field.
        target.tvBillDueMember = Utils.findRequiredViewAsType(source, R.id.tvBillDueMember, "field 'tvBillDueMember'", TextView.class);
        target.llBillDueIntegral = Utils.findRequiredViewAsType(source, R.id.llBillDueIntegral, "field 'llBillDueIntegral'", LinearLayout.class);
        target.llBillDueTogether = Utils.findRequiredViewAsType(source, R.id.llBillDueTogether, "field 'llBillDueTogether'", LinearLayout.class);
        target.tvBillDueIntegral = Utils.findRequiredViewAsType(source, R.id.tvBillDueIntegral, "field 'tvBillDueIntegral'", TextView.class);
        target.tvBillDubPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvBillDubPriceTitle, "field 'tvBillDubPriceTitle'", TextView.class);
        target.tvBillDubPrice = Utils.findRequiredViewAsType(source, R.id.tvBillDubPrice, "field 'tvBillDubPrice'", TextView.class);
        target.tvBillDueDiscount = Utils.findRequiredViewAsType(source, R.id.tvBillDueDiscount, "field 'tvBillDueDiscount'", TextView.class);
        target.tvBillDuePerformance = Utils.findRequiredViewAsType(source, R.id.tvBillDuePerformance, "field 'tvBillDuePerformance'", TextView.class);
        target.tvBillDueRemark = Utils.findRequiredViewAsType(source, R.id.tvBillDueRemark, "field 'tvBillDueRemark'", TextView.class);
        // The layout must declare this id as the project's SuperButton widget; a plain button with
        // the same id would fail the type check.
        target.btnConfirmBillDue = Utils.findRequiredViewAsType(source, R.id.btnConfirmBillDue, "field 'btnConfirmBillDue'", SuperButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillDueInfoActivity target = this.target;
        // A second unbind would otherwise silently null fields on an activity that may already be
        // rebound, so it is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so even a partial failure below leaves this
        // binding marked as used.
        this.target = null;

        target.tvBillDueMember = null;
        target.llBillDueIntegral = null;
        target.llBillDueTogether = null;
        target.tvBillDueIntegral = null;
        target.tvBillDubPriceTitle = null;
        target.tvBillDubPrice = null;
        target.tvBillDueDiscount = null;
        target.tvBillDuePerformance = null;
        target.tvBillDueRemark = null;
        target.btnConfirmBillDue = null;
    }
}
