/*
 * Binds the three views of MemberLabelActivity by id into its annotated fields and clears them
 * again in unbind. The one-argument constructor searches the activity's whole window; the
 * two-argument form searches a given root view.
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

public class MemberLabelActivity_ViewBinding implements Unbinder {
  private MemberLabelActivity target;

  @UiThread
  public MemberLabelActivity_ViewBinding(MemberLabelActivity target) {
    // The decor view is the root of the whole window, so each id is looked up among all of the
    // activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberLabelActivity_ViewBinding(MemberLabelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong view type; the quoted
    // field name is used in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLabelActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null and must not be used.
    target.toolbarTitle = null;
    target.tvActRightTitle = null;
    target.recyclerView = null;
  }
}
