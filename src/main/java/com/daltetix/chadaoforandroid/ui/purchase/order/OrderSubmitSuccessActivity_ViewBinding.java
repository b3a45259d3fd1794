/*
 * Looks up the payment screen's amount text, its three payment check boxes and its confirm button
 * by id and assigns them to the activity's fields, requiring each view to exist with the given
 * type. unbind nulls all five fields and can run only once.
 */
package com.daltetix.chadaoforandroid.ui.purchase.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class OrderSubmitSuccessActivity_ViewBinding implements Unbinder {
  private OrderSubmitSuccessActivity target;

  public OrderSubmitSuccessActivity_ViewBinding(OrderSubmitSuccessActivity target) {
    // Searches the whole window, so the activity's layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSubmitSuccessActivity_ViewBinding(OrderSubmitSuccessActivity target, View source) {
    this.target = target;

    target.tvOrderInfoMoney = Utils.findRequiredViewAsType(source, R.id.tvOrderInfoMoney, "field 'tvOrderInfoMoney'", TextView.class);
    target.rbConfirmOrderPayBalance = Utils.findRequiredViewAsType(source, R.id.rbConfirmOrderPayBalance, "field 'rbConfirmOrderPayBalance'", AppCompatCheckBox.class);
    target.rbConfirmOrderPayALI = Utils.findRequiredViewAsType(source, R.id.rbConfirmOrderPayALI, "field 'rbConfirmOrderPayALI'", AppCompatCheckBox.class);
    target.rbConfirmOrderPayWX = Utils.findRequiredViewAsType(source, R.id.rbConfirmOrderPayWX, "field 'rbConfirmOrderPayWX'", AppCompatCheckBox.class);
    target.tvOrderConfirmPay = Utils.findRequiredViewAsType(source, R.id.tvOrderConfirmPay, "field 'tvOrderConfirmPay'", SuperButton.class);
  }

  @Override
  public void unbind() {
    OrderSubmitSuccessActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderInfoMoney = null;
    target.rbConfirmOrderPayBalance = null;
    target.rbConfirmOrderPayALI = null;
    target.rbConfirmOrderPayWX = null;
    target.tvOrderConfirmPay = null;
  }
}
