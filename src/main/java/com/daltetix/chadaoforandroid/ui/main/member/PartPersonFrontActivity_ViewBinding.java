/*
 * Connects PartPersonFrontActivity's four view fields to the views with matching ids and clears
 * them on unbind. The one-argument constructor looks in the window decor view, while the
 * two-argument form takes any root and fails if a view is missing or of the wrong type. After
 * unbind the fields are null and a second unbind throws.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PartPersonFrontActivity_ViewBinding implements Unbinder {
  private PartPersonFrontActivity target;

  public PartPersonFrontActivity_ViewBinding(PartPersonFrontActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartPersonFrontActivity_ViewBinding(PartPersonFrontActivity target, View source) {
    this.target = target;

    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.tvPartFrontRule = Utils.findRequiredViewAsType(source, R.id.tvPartFrontRule, "field 'tvPartFrontRule'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PartPersonFrontActivity target = this.target;
    // target serves as the bound flag, so null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActRightTitle = null;
    target.tvPartFrontRule = null;
    target.recyclerView = null;
    target.toolbarTitle = null;
  }
}
