/*
 * Binds RechargePayActivity's seven annotated view fields by id under a root view and clears them
 * on unbind. These are the order-number and amount texts, the two payment check boxes, their two
 * rows and the confirm button. The one-argument constructor takes the window decor view as its
 * root, so it needs the content view already set.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class RechargePayActivity_ViewBinding implements Unbinder {

    private RechargePayActivity target;

    public RechargePayActivity_ViewBinding(RechargePayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargePayActivity_ViewBinding(RechargePayActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id or a wrong view class throws with the field name
        // in the message, so the layout ids must match these.
        target.tvRechargeSn = Utils.findRequiredViewAsType(source, R.id.tvRechargeSn,
                "field 'tvRechargeSn'", TextView.class);
        target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tvRechargeMoney,
                "field 'tvRechargeMoney'", TextView.class);
        target.cbRechargeAliPay = Utils.findRequiredViewAsType(source, R.id.cbRechargeAliPay,
                "field 'cbRechargeAliPay'", AppCompatCheckBox.class);
        target.cbRechargeWxPay = Utils.findRequiredViewAsType(source, R.id.cbRechargeWxPay,
                "field 'cbRechargeWxPay'", AppCompatCheckBox.class);
        target.tvRechargeConfirmPay = Utils.findRequiredViewAsType(source, R.id.tvRechargeConfirmPay,
                "field 'tvRechargeConfirmPay'", SuperButton.class);
        target.llRechargeAliPay = Utils.findRequiredViewAsType(source, R.id.llRechargeAliPay,
                "field 'llRechargeAliPay'", LinearLayout.class);
        target.llRechargeWxPay = Utils.findRequiredViewAsType(source, R.id.llRechargeWxPay,
                "field 'llRechargeWxPay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RechargePayActivity target = this.target;
        // target is nulled before the fields, so any later unbind throws here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all seven fields releases the activity's hold on its view tree.
        target.tvRechargeSn = null;
        target.tvRechargeMoney = null;
        target.cbRechargeAliPay = null;
        target.cbRechargeWxPay = null;
        target.tvRechargeConfirmPay = null;
        target.llRechargeAliPay = null;
        target.llRechargeWxPay = null;
    }
}
