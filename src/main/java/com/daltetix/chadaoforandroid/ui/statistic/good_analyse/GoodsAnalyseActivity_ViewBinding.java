/*
 * Binds GoodsAnalyseActivity's annotated view fields to views found under a root view, and unbind
 * clears them again. A constructor looks up each id, checks its type and assigns it to the
 * activity's field. unbind then drops the activity reference and sets every bound field back to
 * null.
 */
package com.daltetix.chadaoforandroid.ui.statistic.good_analyse;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

public class GoodsAnalyseActivity_ViewBinding implements Unbinder {
  private GoodsAnalyseActivity target;

  public GoodsAnalyseActivity_ViewBinding(GoodsAnalyseActivity target) {
    // With no root given, the activity window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsAnalyseActivity_ViewBinding(GoodsAnalyseActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different type;
    // the quoted field name only labels that error.
    target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
    target.rbStateOne = Utils.findRequiredViewAsType(source, R.id.rbStateOne, "field 'rbStateOne'", RadioButton.class);
    target.rbStateTwo = Utils.findRequiredViewAsType(source, R.id.rbStateTwo, "field 'rbStateTwo'", RadioButton.class);
    target.rbStateThree = Utils.findRequiredViewAsType(source, R.id.rbStateThree, "field 'rbStateThree'", RadioButton.class);
    target.rgStateOne = Utils.findRequiredViewAsType(source, R.id.rgStateOne, "field 'rgStateOne'", RadioGroup.class);
    target.tvChooseLastTime = Utils.findRequiredViewAsType(source, R.id.tvChooseLastTime, "field 'tvChooseLastTime'", TextView.class);
    target.tvChooseNowTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNowTime, "field 'tvChooseNowTime'", TextView.class);
    target.tvChooseNextTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNextTime, "field 'tvChooseNextTime'", TextView.class);
    target.tvGoodsAnalyseLeft = Utils.findRequiredViewAsType(source, R.id.tvGoodsAnalyseLeft, "field 'tvGoodsAnalyseLeft'", TextView.class);
    target.tvGoodsAnalyseRight = Utils.findRequiredViewAsType(source, R.id.tvGoodsAnalyseRight, "field 'tvGoodsAnalyseRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsAnalyseActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target and every field stops this object and the activity from holding the old
    // views.
    this.target = null;

    target.tvAllStores = null;
    target.rbStateOne = null;
    target.rbStateTwo = null;
    target.rbStateThree = null;
    target.rgStateOne = null;
    target.tvChooseLastTime = null;
    target.tvChooseNowTime = null;
    target.tvChooseNextTime = null;
    target.tvGoodsAnalyseLeft = null;
    target.tvGoodsAnalyseRight = null;
    target.recyclerView = null;
  }
}
