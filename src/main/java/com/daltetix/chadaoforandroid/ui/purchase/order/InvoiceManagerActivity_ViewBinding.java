/*
 * Connects InvoiceManagerActivity's annotated view fields to views found under a source view, and
 * clears them again on unbind. Building it with only the activity searches the window's decor
 * view. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is
 * absent or the view has the wrong type, naming the field in its message. unbind clears the stored
 * target before nulling the fields, so a second call throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class InvoiceManagerActivity_ViewBinding implements Unbinder {
    private InvoiceManagerActivity target;

    public InvoiceManagerActivity_ViewBinding(InvoiceManagerActivity target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceManagerActivity_ViewBinding(InvoiceManagerActivity target, View source) {
        this.target = target;

        target.rgInvoiceNeed = Utils.findRequiredViewAsType(source, R.id.rgInvoiceNeed, "field 'rgInvoiceNeed'", RadioGroup.class);
        target.rgInvoiceClassify = Utils.findRequiredViewAsType(source, R.id.rgInvoiceClassify, "field 'rgInvoiceClassify'", RadioGroup.class);
        target.llInvoiceClassify = Utils.findRequiredViewAsType(source, R.id.llInvoiceClassify, "field 'llInvoiceClassify'", LinearLayout.class);
        target.etInvoiceLookUp = Utils.findRequiredViewAsType(source, R.id.etInvoiceLookUp, "field 'etInvoiceLookUp'", AppCompatEditText.class);
        target.llInvoiceLookUp = Utils.findRequiredViewAsType(source, R.id.llInvoiceLookUp, "field 'llInvoiceLookUp'", LinearLayout.class);
        target.tvInvoiceDetail = Utils.findRequiredViewAsType(source, R.id.tvInvoiceDetail, "field 'tvInvoiceDetail'", TextView.class);
        target.llInvoiceDetail = Utils.findRequiredViewAsType(source, R.id.llInvoiceDetail, "field 'llInvoiceDetail'", LinearLayout.class);
        target.tvChooseInvoice = Utils.findRequiredViewAsType(source, R.id.tvChooseInvoice, "field 'tvChooseInvoice'", SuperButton.class);
    }

    @Override
    public void unbind() {
        InvoiceManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no view references; code that runs later must
        // not use these fields.
        target.rgInvoiceNeed = null;
        target.rgInvoiceClassify = null;
        target.llInvoiceClassify = null;
        target.etInvoiceLookUp = null;
        target.llInvoiceLookUp = null;
        target.tvInvoiceDetail = null;
        target.llInvoiceDetail = null;
        target.tvChooseInvoice = null;
    }
}
