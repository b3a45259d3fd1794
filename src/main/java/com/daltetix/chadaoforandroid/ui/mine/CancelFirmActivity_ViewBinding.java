/*
 * Connects CancelFirmActivity's four @BindView fields to views found by id, and clears them in
 * unbind.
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

public class CancelFirmActivity_ViewBinding implements Unbinder {
  private CancelFirmActivity target;

  public CancelFirmActivity_ViewBinding(CancelFirmActivity target) {
    // The decor view is used as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CancelFirmActivity_ViewBinding(CancelFirmActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field in the error message.
    target.tvConfirmDismissStoreDetail = Utils.findRequiredViewAsType(source, R.id.tvConfirmDismissStoreDetail, "field 'tvConfirmDismissStoreDetail'", TextView.class);
    target.tvConfirmDismissStore = Utils.findRequiredViewAsType(source, R.id.tvConfirmDismissStore, "field 'tvConfirmDismissStore'", SuperButton.class);
    target.llDismissStore = Utils.findRequiredViewAsType(source, R.id.llDismissStore, "field 'llDismissStore'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    CancelFirmActivity target = this.target;
    // unbind is allowed only once; after target is nulled, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are released after unbinding.
    target.tvConfirmDismissStoreDetail = null;
    target.tvConfirmDismissStore = null;
    target.llDismissStore = null;
    target.viewStub = null;
  }
}
