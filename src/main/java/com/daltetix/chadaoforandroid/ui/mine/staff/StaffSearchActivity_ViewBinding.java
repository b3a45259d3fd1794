/*
 * Binds the search field and the RecyclerView of StaffSearchActivity's layout to its fields
 * through ButterKnife. The whole window is used as the root when none is given. unbind sets both
 * fields to null and throws if it is called a second time.
 */
package com.daltetix.chadaoforandroid.ui.mine.staff;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StaffSearchActivity_ViewBinding implements Unbinder {
  private StaffSearchActivity target;

  @UiThread
  public StaffSearchActivity_ViewBinding(StaffSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffSearchActivity_ViewBinding(StaffSearchActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not an AppCompatEditText, throws here with the quoted field
    // name.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffSearchActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
  }
}
