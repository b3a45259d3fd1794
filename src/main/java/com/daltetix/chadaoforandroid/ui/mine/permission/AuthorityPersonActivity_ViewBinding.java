/*
 * ButterKnife view binder for AuthorityPersonActivity: it looks up each annotated view by id in
 * the window's decor view and stores it in the matching package-private field, and unbind clears
 * those fields again.
 */
package com.daltetix.chadaoforandroid.ui.mine.permission;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class AuthorityPersonActivity_ViewBinding implements Unbinder {
  private AuthorityPersonActivity target;

  /**
   * Without an explicit root, views are looked up in the activity's decor view, so this must run
   * after the content view is set.
   */
  public AuthorityPersonActivity_ViewBinding(AuthorityPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthorityPersonActivity_ViewBinding(AuthorityPersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.tvBindingAccountName = Utils.findRequiredViewAsType(source, R.id.tvBindingAccountName, "field 'tvBindingAccountName'", TextView.class);
    target.tvBindingAccountPhone = Utils.findRequiredViewAsType(source, R.id.tvBindingAccountPhone, "field 'tvBindingAccountPhone'", TextView.class);
    target.tvGetBindingAccountVerify = Utils.findRequiredViewAsType(source, R.id.tvGetBindingAccountVerify, "field 'tvGetBindingAccountVerify'", TextView.class);
    target.etBindingAccountVerify = Utils.findRequiredViewAsType(source, R.id.etBindingAccountVerify, "field 'etBindingAccountVerify'", AppCompatEditText.class);
    target.tvConfirmBindingAccountOk = Utils.findRequiredViewAsType(source, R.id.tvConfirmBindingAccountOk, "field 'tvConfirmBindingAccountOk'", SuperButton.class);
    target.llBindingAccount = Utils.findRequiredViewAsType(source, R.id.llBindingAccount, "field 'llBindingAccount'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AuthorityPersonActivity target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so the binder no longer holds the activity.
    this.target = null;

    target.tvBindingAccountName = null;
    target.tvBindingAccountPhone = null;
    target.tvGetBindingAccountVerify = null;
    target.etBindingAccountVerify = null;
    target.tvConfirmBindingAccountOk = null;
    target.llBindingAccount = null;
    target.viewStub = null;
  }
}
