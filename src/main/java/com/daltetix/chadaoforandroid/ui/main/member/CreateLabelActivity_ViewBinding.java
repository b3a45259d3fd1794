/*
 * Connects CreateLabelActivity's three annotated view fields to views found by id under a source
 * view, which defaults to the window's decor view. Each lookup fails with an exception if the id
 * is missing or the view has another type. unbind clears the fields and throws if it is called a
 * second time.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class CreateLabelActivity_ViewBinding implements Unbinder {
  private CreateLabelActivity target;

  @UiThread
  public CreateLabelActivity_ViewBinding(CreateLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLabelActivity_ViewBinding(CreateLabelActivity target, View source) {
    // The target is kept so that unbind can later clear the same fields.
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateLabelActivity target = this.target;
    // The target is cleared before the fields, so a second unbind hits this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvActRightTitle = null;
    target.recyclerView = null;
  }
}
