/*
 * Binds the views of a GoodGroupActivity layout into that activity's fields, and later clears
 * them. The constructor finds each required view by id under a root view and casts it to the
 * field's type. unbind() drops every bound field along with the held activity, and can run only
 * once per binding.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

public class GoodGroupActivity_ViewBinding implements Unbinder {
  private GoodGroupActivity target;

  @UiThread
  public GoodGroupActivity_ViewBinding(GoodGroupActivity target) {
    // The window's decor view is the root, so every id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodGroupActivity_ViewBinding(GoodGroupActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so a layout mismatch fails at bind time rather than on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tpNewGoodGroup = Utils.findRequiredViewAsType(source, R.id.tpNewGoodGroup, "field 'tpNewGoodGroup'", ImageCenterTextView.class);
    target.tpEditGoodGroup = Utils.findRequiredViewAsType(source, R.id.tpEditGoodGroup, "field 'tpEditGoodGroup'", ImageCenterTextView.class);
    target.llvBottomGoodGroup = Utils.findRequiredViewAsType(source, R.id.llvBottomGoodGroup, "field 'llvBottomGoodGroup'", LinearLayout.class);
    target.tvCreateGoodGroup = Utils.findRequiredViewAsType(source, R.id.tvCreateGoodGroup, "field 'tvCreateGoodGroup'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodGroupActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.tpNewGoodGroup = null;
    target.tpEditGoodGroup = null;
    target.llvBottomGoodGroup = null;
    target.tvCreateGoodGroup = null;
  }
}
