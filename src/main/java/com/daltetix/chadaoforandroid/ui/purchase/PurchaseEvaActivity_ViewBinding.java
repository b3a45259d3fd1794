/*
 * Looks up the four views of PurchaseEvaActivity by id, including its SwipeRefreshLayout, stores
 * them in the activity's fields, and nulls them on unbind.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PurchaseEvaActivity_ViewBinding implements Unbinder {
  private PurchaseEvaActivity target;

  public PurchaseEvaActivity_ViewBinding(PurchaseEvaActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseEvaActivity_ViewBinding(PurchaseEvaActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.tvPurchaseEvaNumber = Utils.findRequiredViewAsType(source, R.id.tvPurchaseEvaNumber, "field 'tvPurchaseEvaNumber'", TextView.class);
    target.tvMeWriteEva = Utils.findRequiredViewAsType(source, R.id.tvMeWriteEva, "field 'tvMeWriteEva'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseEvaActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPurchaseEvaNumber = null;
    target.tvMeWriteEva = null;
    target.recyclerView = null;
    // After this, refresh is null, which is why the activity's hideLoading checks it before use.
    target.refresh = null;
  }
}
