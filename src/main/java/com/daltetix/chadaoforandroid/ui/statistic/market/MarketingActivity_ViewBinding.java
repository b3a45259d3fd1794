/*
 * Connects MarketingActivity's six view fields to views in its layout and clears them again. The
 * constructor finds each view by id under a root view and casts it, failing when one is missing.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.daltetix.chadaoforandroid.ui.statistic.market;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class MarketingActivity_ViewBinding implements Unbinder {
  private MarketingActivity target;

  public MarketingActivity_ViewBinding(MarketingActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MarketingActivity_ViewBinding(MarketingActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent or its view has another
    // type.
    target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
    target.rbStateOne = Utils.findRequiredViewAsType(source, R.id.rbStateOne, "field 'rbStateOne'", RadioButton.class);
    target.rbStateTwo = Utils.findRequiredViewAsType(source, R.id.rbStateTwo, "field 'rbStateTwo'", RadioButton.class);
    target.rbStateThree = Utils.findRequiredViewAsType(source, R.id.rbStateThree, "field 'rbStateThree'", RadioButton.class);
    target.rgStateOne = Utils.findRequiredViewAsType(source, R.id.rgStateOne, "field 'rgStateOne'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketingActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllStores = null;
    target.rbStateOne = null;
    target.rbStateTwo = null;
    target.rbStateThree = null;
    target.rgStateOne = null;
    target.recyclerView = null;
  }
}
