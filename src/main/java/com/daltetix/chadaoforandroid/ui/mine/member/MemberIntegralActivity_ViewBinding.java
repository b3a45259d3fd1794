/*
 * Connects the eleven view fields of MemberIntegralActivity to the views with matching ids: three
 * switches, two radio buttons, four text inputs, the earning-options radio group and the offset
 * layout. Lookups start at the window's decor view unless a root view is passed. unbind sets each
 * of those fields to null and drops the target, and calling it a second time throws
 * IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.mine.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

public class MemberIntegralActivity_ViewBinding implements Unbinder {
  private MemberIntegralActivity target;

  public MemberIntegralActivity_ViewBinding(MemberIntegralActivity target) {
    // Uses the decor view so that lookups cover the whole window, which needs the activity's
    // content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MemberIntegralActivity_ViewBinding(MemberIntegralActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view found has another type, so
    // the layout must contain all eleven views.
    target.swbGetIntegral = Utils.findRequiredViewAsType(source, R.id.swbGetIntegral, "field 'swbGetIntegral'", SwitchButton.class);
    target.rbFullGiveIntegral = Utils.findRequiredViewAsType(source, R.id.rbFullGiveIntegral, "field 'rbFullGiveIntegral'", RadioButton.class);
    target.etFullGiveMoney = Utils.findRequiredViewAsType(source, R.id.etFullGiveMoney, "field 'etFullGiveMoney'", AppCompatEditText.class);
    target.etFullGiveIntegral = Utils.findRequiredViewAsType(source, R.id.etFullGiveIntegral, "field 'etFullGiveIntegral'", AppCompatEditText.class);
    target.rbConsumeIntegral = Utils.findRequiredViewAsType(source, R.id.rbConsumeIntegral, "field 'rbConsumeIntegral'", RadioButton.class);
    target.etConsumeMoney = Utils.findRequiredViewAsType(source, R.id.etConsumeMoney, "field 'etConsumeMoney'", AppCompatEditText.class);
    target.sbRechargeIntegral = Utils.findRequiredViewAsType(source, R.id.sbRechargeIntegral, "field 'sbRechargeIntegral'", SwitchButton.class);
    target.rgGetIntegral = Utils.findRequiredViewAsType(source, R.id.rgGetIntegral, "field 'rgGetIntegral'", RadioGroup.class);
    target.swbIntegralOffset = Utils.findRequiredViewAsType(source, R.id.swbIntegralOffset, "field 'swbIntegralOffset'", SwitchButton.class);
    target.etIntegralOffset = Utils.findRequiredViewAsType(source, R.id.etIntegralOffset, "field 'etIntegralOffset'", AppCompatEditText.class);
    target.llIntegralOffset = Utils.findRequiredViewAsType(source, R.id.llIntegralOffset, "field 'llIntegralOffset'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberIntegralActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so any use of them after unbinding
    // throws a NullPointerException.
    target.swbGetIntegral = null;
    target.rbFullGiveIntegral = null;
    target.etFullGiveMoney = null;
    target.etFullGiveIntegral = null;
    target.rbConsumeIntegral = null;
    target.etConsumeMoney = null;
    target.sbRechargeIntegral = null;
    target.rgGetIntegral = null;
    target.swbIntegralOffset = null;
    target.etIntegralOffset = null;
    target.llIntegralOffset = null;
  }
}
