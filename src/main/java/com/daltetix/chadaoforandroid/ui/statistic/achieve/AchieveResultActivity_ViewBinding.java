/*
 * Assigns the eight views of AchieveResultActivity from its view tree by id, from the range label
 * through the totals and sort headers to the recycler view, and sets each of those fields back to
 * null on unbind.
 */
package com.daltetix.chadaoforandroid.ui.statistic.achieve;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

public class AchieveResultActivity_ViewBinding implements Unbinder {
  private AchieveResultActivity target;

  public AchieveResultActivity_ViewBinding(AchieveResultActivity target) {
    // The window's decor view is the root searched when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public AchieveResultActivity_ViewBinding(AchieveResultActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested class, so a layout missing any of these ids fails while binding.
    target.tvGoodsSearchDetailTime = Utils.findRequiredViewAsType(source, R.id.tvGoodsSearchDetailTime, "field 'tvGoodsSearchDetailTime'", TextView.class);
    target.tvGoodsSearchDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsSearchDetailTitle, "field 'tvGoodsSearchDetailTitle'", TextView.class);
    target.tvGoodSearchAnalyseTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodSearchAnalyseTitle, "field 'tvGoodSearchAnalyseTitle'", TextView.class);
    target.ictMemberSellNum = Utils.findRequiredViewAsType(source, R.id.ictMemberSellNum, "field 'ictMemberSellNum'", ImageCenterTextView.class);
    target.ictMemberSellMoney = Utils.findRequiredViewAsType(source, R.id.ictMemberSellMoney, "field 'ictMemberSellMoney'", ImageCenterTextView.class);
    target.tvGoodsAnalyseSalesVolumeNumber = Utils.findRequiredViewAsType(source, R.id.tvGoodsAnalyseSalesVolumeNumber, "field 'tvGoodsAnalyseSalesVolumeNumber'", TextView.class);
    target.tvGoodsAnalyseMoney = Utils.findRequiredViewAsType(source, R.id.tvGoodsAnalyseMoney, "field 'tvGoodsAnalyseMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AchieveResultActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.tvGoodsSearchDetailTime = null;
    target.tvGoodsSearchDetailTitle = null;
    target.tvGoodSearchAnalyseTitle = null;
    target.ictMemberSellNum = null;
    target.ictMemberSellMoney = null;
    target.tvGoodsAnalyseSalesVolumeNumber = null;
    target.tvGoodsAnalyseMoney = null;
    target.recyclerView = null;
  }
}
