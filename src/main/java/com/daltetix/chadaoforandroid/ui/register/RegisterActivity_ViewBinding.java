/*
 * Connects each view field of RegisterActivity to its view in the inflated layout and clears the
 * fields again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument form searches a given root. findRequiredViewAsType throws when an id is missing or
 * its view has another type, so the layout must hold all eleven ids. unbind works once: it drops
 * the target reference and nulls every field.
 */
package com.daltetix.chadaoforandroid.ui.register;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Searches the whole window, so the content view must already be set when this runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.etRegisterPhone, "field 'etRegisterPhone'", AppCompatEditText.class);
    target.etRegisterVerify = Utils.findRequiredViewAsType(source, R.id.etRegisterVerify, "field 'etRegisterVerify'", AppCompatEditText.class);
    target.tvGetVerifyRegister = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_register, "field 'tvGetVerifyRegister'", SuperButton.class);
    target.etRegisterTrueName = Utils.findRequiredViewAsType(source, R.id.etRegisterTrueName, "field 'etRegisterTrueName'", AppCompatEditText.class);
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.etRegisterPwd, "field 'etRegisterPwd'", AppCompatEditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", SuperButton.class);
    target.cbRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.cbRegisterProtocol, "field 'cbRegisterProtocol'", AppCompatCheckBox.class);
    target.tvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tvRegisterProtocol, "field 'tvRegisterProtocol'", TextView.class);
    target.tvRegisterPrivacy = Utils.findRequiredViewAsType(source, R.id.tvRegisterPrivacy, "field 'tvRegisterPrivacy'", TextView.class);
    target.tvQuickLogin = Utils.findRequiredViewAsType(source, R.id.tvQuickLogin, "field 'tvQuickLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so a second call fails with IllegalStateException
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.etRegisterPhone = null;
    target.etRegisterVerify = null;
    target.tvGetVerifyRegister = null;
    target.etRegisterTrueName = null;
    target.etRegisterPwd = null;
    target.btnRegister = null;
    target.cbRegisterProtocol = null;
    target.tvRegisterProtocol = null;
    target.tvRegisterPrivacy = null;
    target.tvQuickLogin = null;
  }
}
