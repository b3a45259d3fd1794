/*
 * Butter Knife binding for MemRecPayActivity. It looks up each @BindView field's view by id in a
 * source view and assigns it. unbind clears the fields once and rejects any second call.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperTextView;

public class MemRecPayActivity_ViewBinding implements Unbinder {
    private MemRecPayActivity target;

    @UiThread
    public MemRecPayActivity_ViewBinding(MemRecPayActivity target) {
        // Uses the activity window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemRecPayActivity_ViewBinding(MemRecPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not the given type, so
        // a layout change fails at bind time instead of at first use.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.tvPetPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPetPayMoney, "field 'tvPetPayMoney'", TextView.class);
        target.tvPetPaySn = Utils.findRequiredViewAsType(source, R.id.tvPetPaySn, "field 'tvPetPaySn'", TextView.class);
        target.llPetPartOrder = Utils.findRequiredViewAsType(source, R.id.llPetPartOrder, "field 'llPetPartOrder'", LinearLayout.class);
        target.tvPetPartOrder = Utils.findRequiredViewAsType(source, R.id.tvPetPartOrder, "field 'tvPetPartOrder'", TextView.class);
        target.rgRecGroup = Utils.findRequiredViewAsType(source, R.id.rgRecGroup, "field 'rgRecGroup'", RadioGroup.class);
        target.rbRecMoney = Utils.findRequiredViewAsType(source, R.id.rbRecMoney, "field 'rbRecMoney'", RadioButton.class);
        target.rbRecAli = Utils.findRequiredViewAsType(source, R.id.rbRecAli, "field 'rbRecAli'", RadioButton.class);
        target.rbRecWX = Utils.findRequiredViewAsType(source, R.id.rbRecWX, "field 'rbRecWX'", RadioButton.class);
        target.rbRecCard = Utils.findRequiredViewAsType(source, R.id.rbRecCard, "field 'rbRecCard'", RadioButton.class);
        target.tvModifyAccountBillDuePet = Utils.findRequiredViewAsType(source, R.id.tvModifyAccountBillDuePet, "field 'tvModifyAccountBillDuePet'", TextView.class);
        target.tvToMePayment = Utils.findRequiredViewAsType(source, R.id.tvToMePayment, "field 'tvToMePayment'", SuperTextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MemRecPayActivity target = this.target;
        // The target is nulled on the first call, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field keeps the activity from holding views after unbind.
        target.toolbarTitle = null;
        target.tvPetPayMoney = null;
        target.tvPetPaySn = null;
        target.llPetPartOrder = null;
        target.tvPetPartOrder = null;
        target.rgRecGroup = null;
        target.rbRecMoney = null;
        target.rbRecAli = null;
        target.rbRecWX = null;
        target.rbRecCard = null;
        target.tvModifyAccountBillDuePet = null;
        target.tvToMePayment = null;
    }
}
