/*
 * Binds GoodImageDetailFrag's single containerWeb field to the FrameLayout with that id, and
 * throws if it is missing or of another class. unbind clears the field. A second unbind throws
 * because target is already null.
 */
package com.daltetix.chadaoforandroid.fragment.purchase_good;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class GoodImageDetailFrag_ViewBinding implements Unbinder {
  private GoodImageDetailFrag target;

  @UiThread
  public GoodImageDetailFrag_ViewBinding(GoodImageDetailFrag target, View source) {
    this.target = target;

    target.containerWeb = Utils.findRequiredViewAsType(source, R.id.containerWeb, "field 'containerWeb'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodImageDetailFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerWeb = null;
  }
}
