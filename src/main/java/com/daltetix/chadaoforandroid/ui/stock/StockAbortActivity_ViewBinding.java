/*
 * Butter Knife binding for StockAbortActivity. The constructors find recyclerView and the two
 * TextViews, tvChangeBack and tvIgnoreErr, by id under the given root, or under the window's decor
 * view by default, and assign them to the activity's fields; they fail if a view is absent or of
 * another type. unbind nulls all three fields and works once, and a second call throws
 * IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StockAbortActivity_ViewBinding implements Unbinder {
  private StockAbortActivity target;

  public StockAbortActivity_ViewBinding(StockAbortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockAbortActivity_ViewBinding(StockAbortActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvChangeBack = Utils.findRequiredViewAsType(source, R.id.tv_change_back, "field 'tvChangeBack'", TextView.class);
    target.tvIgnoreErr = Utils.findRequiredViewAsType(source, R.id.tv_ignore_err, "field 'tvIgnoreErr'", TextView.class);
  }

  @Override
  public void unbind() {
    StockAbortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvChangeBack = null;
    target.tvIgnoreErr = null;
  }
}
