/*
 * Binds MsgSetActivity's toolbar title, right title and ViewStub by id, and clears them in unbind.
 * The list inside the stub is not bound here; the activity finds it after inflation. The
 * one-argument constructor roots the lookup at the window's decor view.
 */
package com.daltetix.chadaoforandroid.ui.main;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class MsgSetActivity_ViewBinding implements Unbinder {
  private MsgSetActivity target;

  public MsgSetActivity_ViewBinding(MsgSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgSetActivity_ViewBinding(MsgSetActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MsgSetActivity target = this.target;
    // Throws on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvActRightTitle = null;
    target.viewStub = null;
  }
}
