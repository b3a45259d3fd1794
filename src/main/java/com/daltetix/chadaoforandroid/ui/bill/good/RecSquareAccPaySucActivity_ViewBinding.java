/*
 * Binds the five TextView fields of RecSquareAccPaySucActivity to views found by id under a source
 * view, and clears them again in unbind. The constructor fills every field before the activity
 * uses them. unbind nulls the stored target first and then each field, so it works only once.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class RecSquareAccPaySucActivity_ViewBinding implements Unbinder {
    private RecSquareAccPaySucActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public RecSquareAccPaySucActivity_ViewBinding(RecSquareAccPaySucActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup requires a view with that id whose type is TextView; the quoted field text names
     * the field in the error if the lookup fails.
     */
    public RecSquareAccPaySucActivity_ViewBinding(RecSquareAccPaySucActivity target, View source) {
        this.target = target;

        target.tvRecSuccessPrice = Utils.findRequiredViewAsType(source, R.id.tvRecSuccessPrice, "field 'tvRecSuccessPrice'", TextView.class);
        target.tvSucRecInfo = Utils.findRequiredViewAsType(source, R.id.tvSucRecInfo, "field 'tvSucRecInfo'", TextView.class);
        target.tvRecOrderSucFinishIndex = Utils.findRequiredViewAsType(source, R.id.tvRecOrderSucFinishIndex, "field 'tvRecOrderSucFinishIndex'", TextView.class);
        target.tcRecOrderSucPrintReceipt = Utils.findRequiredViewAsType(source, R.id.tcRecOrderSucPrintReceipt, "field 'tcRecOrderSucPrintReceipt'", TextView.class);
        target.tcRecOrderSucReportInfo = Utils.findRequiredViewAsType(source, R.id.tcRecOrderSucReportInfo, "field 'tcRecOrderSucReportInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        RecSquareAccPaySucActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecSuccessPrice = null;
        target.tvSucRecInfo = null;
        target.tvRecOrderSucFinishIndex = null;
        target.tcRecOrderSucPrintReceipt = null;
        target.tcRecOrderSucReportInfo = null;
    }
}
