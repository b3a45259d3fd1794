/*
 * Connects AccountLogoutActivity's four @BindView fields to views found by id under a root view,
 * and clears them again in unbind.
 */
package com.daltetix.chadaoforandroid.ui.mine;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class AccountLogoutActivity_ViewBinding implements Unbinder {
  private AccountLogoutActivity target;

  public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target) {
    // The window's decor view is used as the root, so the ids are searched across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  public AccountLogoutActivity_ViewBinding(AccountLogoutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has a different type; the
    // quoted field name is used in that error message.
    target.tvConfirmDismissStoreDetail = Utils.findRequiredViewAsType(source, R.id.tvConfirmDismissStoreDetail, "field 'tvConfirmDismissStoreDetail'", TextView.class);
    target.tvConfirmDismissStore = Utils.findRequiredViewAsType(source, R.id.tvConfirmDismissStore, "field 'tvConfirmDismissStore'", SuperButton.class);
    target.llDismissStore = Utils.findRequiredViewAsType(source, R.id.llDismissStore, "field 'llDismissStore'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    AccountLogoutActivity target = this.target;
    // unbind may run only once, because target is nulled below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.tvConfirmDismissStoreDetail = null;
    target.tvConfirmDismissStore = null;
    target.llDismissStore = null;
    target.viewStub = null;
  }
}
