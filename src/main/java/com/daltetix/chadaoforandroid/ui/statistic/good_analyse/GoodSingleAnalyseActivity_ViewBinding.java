/*
 * Binds the nine views of the single-goods analysis screen to the activity's fields by id and
 * clears them in unbind. The constructor fills each field from a root view, failing if a view is
 * missing or of another type; unbind then drops the target so it can run only once per binding.
 */
package com.daltetix.chadaoforandroid.ui.statistic.good_analyse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class GoodSingleAnalyseActivity_ViewBinding implements Unbinder {
  private GoodSingleAnalyseActivity target;

  /**
   * Roots the lookup at the window's decor view, which holds these views only once the content
   * layout has been set.
   */
  public GoodSingleAnalyseActivity_ViewBinding(GoodSingleAnalyseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodSingleAnalyseActivity_ViewBinding(GoodSingleAnalyseActivity target, View source) {
    this.target = target;

    target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
    target.tvChooseLastTime = Utils.findRequiredViewAsType(source, R.id.tvChooseLastTime, "field 'tvChooseLastTime'", TextView.class);
    target.tvChooseNowTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNowTime, "field 'tvChooseNowTime'", TextView.class);
    target.tvChooseNextTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNextTime, "field 'tvChooseNextTime'", TextView.class);
    target.ivSingleGoodsPic = Utils.findRequiredViewAsType(source, R.id.ivSingleGoodsPic, "field 'ivSingleGoodsPic'", AppCompatImageView.class);
    target.tvSingleGoodsName = Utils.findRequiredViewAsType(source, R.id.tvSingleGoodsName, "field 'tvSingleGoodsName'", TextView.class);
    target.tvSingleGoodsVolumeMoney = Utils.findRequiredViewAsType(source, R.id.tvSingleGoodsVolumeMoney, "field 'tvSingleGoodsVolumeMoney'", TextView.class);
    target.tvSingleGoodsVolume = Utils.findRequiredViewAsType(source, R.id.tvSingleGoodsVolume, "field 'tvSingleGoodsVolume'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodSingleAnalyseActivity target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared before
    // the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from keeping views after unbinding; any later use
    // of them in the activity sees null.
    target.tvAllStores = null;
    target.tvChooseLastTime = null;
    target.tvChooseNowTime = null;
    target.tvChooseNextTime = null;
    target.ivSingleGoodsPic = null;
    target.tvSingleGoodsName = null;
    target.tvSingleGoodsVolumeMoney = null;
    target.tvSingleGoodsVolume = null;
    target.recyclerView = null;
  }
}
