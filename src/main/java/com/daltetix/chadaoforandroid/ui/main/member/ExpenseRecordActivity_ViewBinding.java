/*
 * Connects ExpenseRecordActivity's three annotated view fields to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails when an id is missing or the view is of another type.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class ExpenseRecordActivity_ViewBinding implements Unbinder {
  private ExpenseRecordActivity target;

  public ExpenseRecordActivity_ViewBinding(ExpenseRecordActivity target) {
    // Uses the whole window content as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ExpenseRecordActivity_ViewBinding(ExpenseRecordActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    ExpenseRecordActivity target = this.target;
    // unbind works once only: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvActRightTitle = null;
    target.viewStub = null;
  }
}
