/*
 * Binds the toolbar title, recycler view and next-step button of a ChangeGradeActivity by id, and
 * clears those three fields in unbind, which may run only once per instance.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class ChangeGradeActivity_ViewBinding implements Unbinder {
  private ChangeGradeActivity target;

  public ChangeGradeActivity_ViewBinding(ChangeGradeActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeGradeActivity_ViewBinding(ChangeGradeActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout must hold a SuperButton at this id, or the lookup throws an
    // IllegalStateException.
    target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btnNextStep, "field 'btnNextStep'", SuperButton.class);
  }

  @Override
  public void unbind() {
    ChangeGradeActivity target = this.target;
    // A second unbind on the same instance fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclerView = null;
    target.btnNextStep = null;
  }
}
