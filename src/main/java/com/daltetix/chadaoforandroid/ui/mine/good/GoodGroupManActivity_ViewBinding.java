/*
 * Binds the list, the two bottom action buttons and the bottom bar of a GoodGroupManActivity
 * layout into its fields. The views are found by id under a root view and cast to each field's
 * type. unbind() clears all four fields and the held activity, and throws if it is called again.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class GoodGroupManActivity_ViewBinding implements Unbinder {
  private GoodGroupManActivity target;

  @UiThread
  public GoodGroupManActivity_ViewBinding(GoodGroupManActivity target) {
    // Binding from the decor view covers the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodGroupManActivity_ViewBinding(GoodGroupManActivity target, View source) {
    this.target = target;

    // The list is cast to GlideStateRecyclerView, so the layout's view with this id must be of
    // that type or the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.tvBottomGroupManagerDelGood = Utils.findRequiredViewAsType(source, R.id.tvBottomGroupManagerDelGood, "field 'tvBottomGroupManagerDelGood'", TextView.class);
    target.tvBottomGroupManagerGoodBlock = Utils.findRequiredViewAsType(source, R.id.tvBottomGroupManagerGoodBlock, "field 'tvBottomGroupManagerGoodBlock'", TextView.class);
    target.llBottomGroupManager = Utils.findRequiredViewAsType(source, R.id.llBottomGroupManager, "field 'llBottomGroupManager'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodGroupManActivity target = this.target;
    // A null target means unbind already ran; throwing prevents a double clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvBottomGroupManagerDelGood = null;
    target.tvBottomGroupManagerGoodBlock = null;
    target.llBottomGroupManager = null;
  }
}
