/*
 * Butter Knife binding for FastPerActivity. It finds the search field, the search icon and the
 * list by id under the given root, which is the window's decor view by default, and assigns them
 * to the activity's fields. findRequiredViewAsType fails when a view is missing or has the wrong
 * type. unbind nulls those fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.bill.fast;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class FastPerActivity_ViewBinding implements Unbinder {
  private FastPerActivity target;

  @UiThread
  public FastPerActivity_ViewBinding(FastPerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastPerActivity_ViewBinding(FastPerActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.ivSearchPayWay = Utils.findRequiredViewAsType(source, R.id.ivSearchPayWay, "field 'ivSearchPayWay'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastPerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivSearchPayWay = null;
    target.recyclerView = null;
  }
}
