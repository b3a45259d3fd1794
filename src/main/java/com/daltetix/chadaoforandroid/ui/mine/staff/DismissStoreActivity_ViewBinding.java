/*
 * Binds the detail text, the first confirm button, the first panel and the ViewStub of
 * DismissStoreActivity's layout through ButterKnife. The views that the stub inflates are not
 * bound here; the activity finds them itself after inflation. unbind clears all four fields once
 * and throws on a repeat call.
 */
package com.daltetix.chadaoforandroid.ui.mine.staff;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class DismissStoreActivity_ViewBinding implements Unbinder {
  private DismissStoreActivity target;

  @UiThread
  public DismissStoreActivity_ViewBinding(DismissStoreActivity target) {
    // The decor view is the root of the activity's whole window, so every id is searched across
    // the full screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DismissStoreActivity_ViewBinding(DismissStoreActivity target, View source) {
    this.target = target;

    target.tvConfirmDismissStoreDetail = Utils.findRequiredViewAsType(source, R.id.tvConfirmDismissStoreDetail, "field 'tvConfirmDismissStoreDetail'", TextView.class);
    target.tvConfirmDismissStore = Utils.findRequiredViewAsType(source, R.id.tvConfirmDismissStore, "field 'tvConfirmDismissStore'", SuperButton.class);
    target.llDismissStore = Utils.findRequiredViewAsType(source, R.id.llDismissStore, "field 'llDismissStore'", LinearLayout.class);
    // This field keeps pointing at the stub object even after inflation has replaced the stub in
    // the layout.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DismissStoreActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmDismissStoreDetail = null;
    target.tvConfirmDismissStore = null;
    target.llDismissStore = null;
    target.viewStub = null;
  }
}
