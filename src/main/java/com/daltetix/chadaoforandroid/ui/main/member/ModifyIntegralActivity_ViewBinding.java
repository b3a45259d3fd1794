/*
 * Binds the nine view fields of ModifyIntegralActivity by id and releases them again. The
 * one-argument constructor uses the activity's window decor view as the root. The two-argument one
 * accepts any root that holds the same ids. Each lookup fails at once when a view is missing or is
 * of another type, so a layout that drops or retypes an id breaks at bind time. unbind nulls every
 * field and the target.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class ModifyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private ModifyIntegralActivity target;

  public ModifyIntegralActivity_ViewBinding(ModifyIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyIntegralActivity_ViewBinding(ModifyIntegralActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.tvNowIntegral = Utils.findRequiredViewAsType(source, R.id.tv_now_integral, "field 'tvNowIntegral'", TextView.class);
    target.rgModifyIntegral = Utils.findRequiredViewAsType(source, R.id.rgModifyIntegral, "field 'rgModifyIntegral'", RadioGroup.class);
    target.rbEditIntegralAdd = Utils.findRequiredViewAsType(source, R.id.rb_edit_integral_add, "field 'rbEditIntegralAdd'", RadioButton.class);
    target.rbEditIntegralDes = Utils.findRequiredViewAsType(source, R.id.rb_edit_integral_des, "field 'rbEditIntegralDes'", RadioButton.class);
    target.etInputIntegral = Utils.findRequiredViewAsType(source, R.id.et_input_integral, "field 'etInputIntegral'", AppCompatEditText.class);
    target.etInputIntegralPerson = Utils.findRequiredViewAsType(source, R.id.et_input_integral_person, "field 'etInputIntegralPerson'", AppCompatEditText.class);
    // The switch and the button are app widget types, and the type check is made against those
    // classes.
    target.switchBtIntegral = Utils.findRequiredViewAsType(source, R.id.switch_bt_integral, "field 'switchBtIntegral'", SwitchButton.class);
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNextStep, "field 'btnNextStep'", SuperButton.class);
  }

  @Override
  public void unbind() {
    ModifyIntegralActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvNowIntegral = null;
    target.rgModifyIntegral = null;
    target.rbEditIntegralAdd = null;
    target.rbEditIntegralDes = null;
    target.etInputIntegral = null;
    target.etInputIntegralPerson = null;
    target.switchBtIntegral = null;
    target.btnNextStep = null;
  }
}
