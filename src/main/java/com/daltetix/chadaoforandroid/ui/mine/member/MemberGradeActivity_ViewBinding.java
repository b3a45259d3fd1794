/*
 * Connects the recyclerView field of MemberGradeActivity to the view with id recyclerView, looked
 * up in the window's decor view unless a root view is given. unbind sets that field and the stored
 * target to null, and a second call throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.mine.member;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class MemberGradeActivity_ViewBinding implements Unbinder {
  private MemberGradeActivity target;

  public MemberGradeActivity_ViewBinding(MemberGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberGradeActivity_ViewBinding(MemberGradeActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
