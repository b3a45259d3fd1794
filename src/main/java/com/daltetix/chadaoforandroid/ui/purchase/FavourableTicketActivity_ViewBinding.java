/*
 * Fills the coupon screen's four radio views and its list from the inflated layout, and nulls them
 * on unbind. The one-argument constructor starts lookups at the window's decor view, so the
 * content view must already be set when it runs.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class FavourableTicketActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private FavourableTicketActivity target;

  @UiThread
  public FavourableTicketActivity_ViewBinding(FavourableTicketActivity target) {
    // The activity's own decor view is the root that every lookup starts from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavourableTicketActivity_ViewBinding(FavourableTicketActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted field name appears in that error.
    target.rbPurchaseFavourableNoUse = Utils.findRequiredViewAsType(source, R.id.rbPurchaseFavourableNoUse, "field 'rbPurchaseFavourableNoUse'", RadioButton.class);
    target.rbPurchaseFavourableUse = Utils.findRequiredViewAsType(source, R.id.rbPurchaseFavourableUse, "field 'rbPurchaseFavourableUse'", RadioButton.class);
    target.rbPurchaseFavourableExpire = Utils.findRequiredViewAsType(source, R.id.rbPurchaseFavourableExpire, "field 'rbPurchaseFavourableExpire'", RadioButton.class);
    target.rgPurchaseFavourable = Utils.findRequiredViewAsType(source, R.id.rgPurchaseFavourable, "field 'rgPurchaseFavourable'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavourableTicketActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor set.
    target.rbPurchaseFavourableNoUse = null;
    target.rbPurchaseFavourableUse = null;
    target.rbPurchaseFavourableExpire = null;
    target.rgPurchaseFavourable = null;
    target.recyclerView = null;
  }
}
