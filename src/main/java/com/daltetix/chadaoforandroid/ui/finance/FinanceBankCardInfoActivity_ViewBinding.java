/*
 * Connects a FinanceBankCardInfoActivity to four views: the bank picture, the holder name, the
 * card number and the change button. Each is looked up by id under a root view, and unbind clears
 * them again. Every lookup is required, so a missing id or a view of another type fails at bind
 * time rather than leaving a null field.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class FinanceBankCardInfoActivity_ViewBinding implements Unbinder {
  private FinanceBankCardInfoActivity target;

  public FinanceBankCardInfoActivity_ViewBinding(FinanceBankCardInfoActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's content
    // must already hold these views.
    this(target, target.getWindow().getDecorView());
  }

  public FinanceBankCardInfoActivity_ViewBinding(FinanceBankCardInfoActivity target, View source) {
    this.target = target;

    target.ivBankPic = Utils.findRequiredViewAsType(source, R.id.ivBankPic, "field 'ivBankPic'", AppCompatImageView.class);
    target.tvBankUserName = Utils.findRequiredViewAsType(source, R.id.tvBankUserName, "field 'tvBankUserName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tvBankNumber, "field 'tvBankNumber'", TextView.class);
    target.tvFinanceBankChange = Utils.findRequiredViewAsType(source, R.id.tvFinanceBankChange, "field 'tvFinanceBankChange'", SuperButton.class);
  }

  @Override
  public void unbind() {
    FinanceBankCardInfoActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankPic = null;
    target.tvBankUserName = null;
    target.tvBankNumber = null;
    target.tvFinanceBankChange = null;
  }
}
