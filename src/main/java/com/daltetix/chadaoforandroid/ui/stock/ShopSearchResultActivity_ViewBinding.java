/*
 * Butter Knife binding for ShopSearchResultActivity. The constructors find recyclerView and the
 * SuperButton tvAddCompanyPer by id under the given root, or under the decor view by default, and
 * assign them to the activity's fields; they fail if either is absent or of another type. unbind
 * nulls both fields and works once, and a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class ShopSearchResultActivity_ViewBinding implements Unbinder {
  private ShopSearchResultActivity target;

  public ShopSearchResultActivity_ViewBinding(ShopSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopSearchResultActivity_ViewBinding(ShopSearchResultActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAddCompanyPer = Utils.findRequiredViewAsType(source, R.id.tvAddCompanyPer, "field 'tvAddCompanyPer'", SuperButton.class);
  }

  @Override
  public void unbind() {
    ShopSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAddCompanyPer = null;
  }
}
