/*
 * Binds CollectGoodActivity's five view fields by id and releases them in unbind. The
 * single-argument constructor looks up views under the activity window's decor view. Each lookup
 * requires the view to exist with the declared type. After unbind the fields are null, and a
 * second unbind throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class CollectGoodActivity_ViewBinding implements Unbinder {
  private CollectGoodActivity target;

  public CollectGoodActivity_ViewBinding(CollectGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain every bound id; the quoted field name appears in the error when a
   * lookup fails.
   */
  public CollectGoodActivity_ViewBinding(CollectGoodActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.cbPurchaseChooseCollect = Utils.findRequiredViewAsType(source, R.id.cbPurchaseChooseCollect, "field 'cbPurchaseChooseCollect'", CheckBox.class);
    target.tvPurchaseCancelCollect = Utils.findRequiredViewAsType(source, R.id.tvPurchaseCancelCollect, "field 'tvPurchaseCancelCollect'", TextView.class);
    target.llPurchaseCollectBottom = Utils.findRequiredViewAsType(source, R.id.llPurchaseCollectBottom, "field 'llPurchaseCollectBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectGoodActivity target = this.target;
    // Checking and clearing the stored target makes unbind a one-time call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.cbPurchaseChooseCollect = null;
    target.tvPurchaseCancelCollect = null;
    target.llPurchaseCollectBottom = null;
  }
}
