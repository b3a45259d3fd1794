/*
 * ButterKnife binding for RecGiftActivity: the constructor finds the five annotated views in the
 * given root, which defaults to the window's decor view, and assigns them to the activity's
 * fields. findRequiredViewAsType throws if a view is absent or of the wrong type. unbind clears
 * those fields and the target reference, and a second call throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class RecGiftActivity_ViewBinding implements Unbinder {
  private RecGiftActivity target;

  public RecGiftActivity_ViewBinding(RecGiftActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecGiftActivity_ViewBinding(RecGiftActivity target, View source) {
    this.target = target;

    target.tvRecGiftSearch = Utils.findRequiredViewAsType(source, R.id.tvRecGiftSearch, "field 'tvRecGiftSearch'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.tvCancelReceptionGift = Utils.findRequiredViewAsType(source, R.id.tvCancelReceptionGift, "field 'tvCancelReceptionGift'", TextView.class);
    target.tvReceptionGiftAllGood = Utils.findRequiredViewAsType(source, R.id.tvReceptionGiftAllGood, "field 'tvReceptionGiftAllGood'", TextView.class);
    target.tvCancelReceptionModify = Utils.findRequiredViewAsType(source, R.id.tvCancelReceptionModify, "field 'tvCancelReceptionModify'", TextView.class);
  }

  @Override
  public void unbind() {
    RecGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.tvRecGiftSearch = null;
    target.recyclerView = null;
    target.tvCancelReceptionGift = null;
    target.tvReceptionGiftAllGood = null;
    target.tvCancelReceptionModify = null;
  }
}
