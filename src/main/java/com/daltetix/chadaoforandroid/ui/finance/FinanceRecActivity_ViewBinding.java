/*
 * Binds the recharge screen's views to fields of FinanceRecActivity and clears them again. The
 * constructor looks up each required view by id under one root view and writes it into the
 * matching field. unbind nulls those fields and drops the target, so it may run only once per
 * binding.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

/**
 * describe: 余额充值页面视图绑定类
 */
public class FinanceRecActivity_ViewBinding implements Unbinder {

    private FinanceRecActivity target;

    /**
     * Uses the activity window's decor view as the search root, so every id must already be in the
     * content the activity has set before this runs.
     */
    public FinanceRecActivity_ViewBinding(FinanceRecActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FinanceRecActivity_ViewBinding(FinanceRecActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view is not of the
        // given class. A layout change therefore fails here instead of showing up later as a null
        // field.
        target.tvFinanceRechargeShopName = Utils.findRequiredViewAsType(source, R.id.tvFinanceRechargeShopName, "field 'tvFinanceRechargeShopName'", TextView.class);
        target.tvFinanceRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tvFinanceRechargeBalance, "field 'tvFinanceRechargeBalance'", TextView.class);
        target.etFinanceRechargeNumber = Utils.findRequiredViewAsType(source, R.id.etFinanceRechargeNumber, "field 'etFinanceRechargeNumber'", AppCompatEditText.class);
        target.tvNumber500 = Utils.findRequiredViewAsType(source, R.id.tvNumber500, "field 'tvNumber500'", TextView.class);
        target.tvNumber1000 = Utils.findRequiredViewAsType(source, R.id.tvNumber1000, "field 'tvNumber1000'", TextView.class);
        target.tvNumber1500 = Utils.findRequiredViewAsType(source, R.id.tvNumber1500, "field 'tvNumber1500'", TextView.class);
        target.tvNumber2000 = Utils.findRequiredViewAsType(source, R.id.tvNumber2000, "field 'tvNumber2000'", TextView.class);
        target.tvFinanceRechargeConfirm = Utils.findRequiredViewAsType(source, R.id.tvFinanceRechargeConfirm, "field 'tvFinanceRechargeConfirm'", SuperButton.class);
    }

    @Override
    public void unbind() {
        FinanceRecActivity target = this.target;
        // The first unbind sets target to null, so a second call finds it empty and throws instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFinanceRechargeShopName = null;
        target.tvFinanceRechargeBalance = null;
        target.etFinanceRechargeNumber = null;
        target.tvNumber500 = null;
        target.tvNumber1000 = null;
        target.tvNumber1500 = null;
        target.tvNumber2000 = null;
        target.tvFinanceRechargeConfirm = null;
    }
}
