/*
 * Fills the attribute screen's single ListView field from the inflated layout and nulls it on
 * unbind, which may happen only once.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class GoodAttrDetailActivity_ViewBinding implements Unbinder {
  private GoodAttrDetailActivity target;

  @UiThread
  public GoodAttrDetailActivity_ViewBinding(GoodAttrDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodAttrDetailActivity_ViewBinding(GoodAttrDetailActivity target, View source) {
    this.target = target;

    // Throws if attrListView is missing from the layout or is not a ListView.
    target.attrListView = Utils.findRequiredViewAsType(source, R.id.attrListView, "field 'attrListView'", ListView.class);
  }

  @Override
  public void unbind() {
    GoodAttrDetailActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attrListView = null;
  }
}
