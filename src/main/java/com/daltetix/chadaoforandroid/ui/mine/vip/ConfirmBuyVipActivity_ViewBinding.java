/*
 * Connects ConfirmBuyVipActivity's five annotated view fields to views in a layout and clears them
 * again. Each field is found by its ID and cast to its declared type; unbind nulls them and may be
 * called only once.
 */
package com.daltetix.chadaoforandroid.ui.mine.vip;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class ConfirmBuyVipActivity_ViewBinding implements Unbinder {
  private ConfirmBuyVipActivity target;

  public ConfirmBuyVipActivity_ViewBinding(ConfirmBuyVipActivity target) {
    // With no root given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmBuyVipActivity_ViewBinding(ConfirmBuyVipActivity target, View source) {
    this.target = target;

    // A missing ID or a wrong view type fails here, and the error names the quoted field.
    target.tvConfirmBuyVipInfo = Utils.findRequiredViewAsType(source, R.id.tvConfirmBuyVipInfo, "field 'tvConfirmBuyVipInfo'", TextView.class);
    target.tvConfirmBuyVipMoney = Utils.findRequiredViewAsType(source, R.id.tvConfirmBuyVipMoney, "field 'tvConfirmBuyVipMoney'", TextView.class);
    target.rbConfirmBuyALI = Utils.findRequiredViewAsType(source, R.id.rbConfirmBuyALI, "field 'rbConfirmBuyALI'", RadioButton.class);
    target.rbConfirmBuyWX = Utils.findRequiredViewAsType(source, R.id.rbConfirmBuyWX, "field 'rbConfirmBuyWX'", RadioButton.class);
    target.tvConfirmBuyVip = Utils.findRequiredViewAsType(source, R.id.tvConfirmBuyVip, "field 'tvConfirmBuyVip'", SuperButton.class);
  }

  @Override
  public void unbind() {
    ConfirmBuyVipActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmBuyVipInfo = null;
    target.tvConfirmBuyVipMoney = null;
    target.rbConfirmBuyALI = null;
    target.rbConfirmBuyWX = null;
    target.tvConfirmBuyVip = null;
  }
}
