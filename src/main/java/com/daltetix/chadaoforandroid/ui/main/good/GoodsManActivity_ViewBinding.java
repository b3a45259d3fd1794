/*
 * Finds each view the activity needs by id inside a source view, stores it in the matching field,
 * and later clears those fields. Every lookup is required, so a missing id or a wrong view type
 * fails at construction with the field named in the message. unbind may run once; a second call
 * throws.
 */
package com.daltetix.chadaoforandroid.ui.main.good;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SortText;

public class GoodsManActivity_ViewBinding implements Unbinder {
  private GoodsManActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's views must already be in that
   * hierarchy.
   */
  public GoodsManActivity_ViewBinding(GoodsManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string passed with each lookup names the field for the error raised when the view is
   * missing or has another type.
   */
  public GoodsManActivity_ViewBinding(GoodsManActivity target, View source) {
    this.target = target;

    target.rbGoodsManagerUp = Utils.findRequiredViewAsType(source, R.id.rbGoodsManagerUp, "field 'rbGoodsManagerUp'", RadioButton.class);
    target.rbGoodsManagerDown = Utils.findRequiredViewAsType(source, R.id.rbGoodsManagerDown, "field 'rbGoodsManagerDown'", RadioButton.class);
    target.rgGoodsManager = Utils.findRequiredViewAsType(source, R.id.rgGoodsManager, "field 'rgGoodsManager'", RadioGroup.class);
    target.tvGoodsManagerTime = Utils.findRequiredViewAsType(source, R.id.tvGoodsManagerTime, "field 'tvGoodsManagerTime'", SortText.class);
    target.tvGoodsManagerSalesVolume = Utils.findRequiredViewAsType(source, R.id.tvGoodsManagerSalesVolume, "field 'tvGoodsManagerSalesVolume'", SortText.class);
    target.tvGoodsManagerInventory = Utils.findRequiredViewAsType(source, R.id.tvGoodsManagerInventory, "field 'tvGoodsManagerInventory'", SortText.class);
    target.tvGoodsManagerUpDownTotal = Utils.findRequiredViewAsType(source, R.id.tvGoodsManagerUpDownTotal, "field 'tvGoodsManagerUpDownTotal'", TextView.class);
    target.llGoodsManagerUpDown = Utils.findRequiredViewAsType(source, R.id.llGoodsManagerUpDown, "field 'llGoodsManagerUpDown'", LinearLayoutCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Drops the stored target first, then clears each view field, so the activity keeps no view
   * references afterwards.
   */
  @Override
  public void unbind() {
    GoodsManActivity target = this.target;
    // A null target means unbind already ran; calling it again raises an error instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbGoodsManagerUp = null;
    target.rbGoodsManagerDown = null;
    target.rgGoodsManager = null;
    target.tvGoodsManagerTime = null;
    target.tvGoodsManagerSalesVolume = null;
    target.tvGoodsManagerInventory = null;
    target.tvGoodsManagerUpDownTotal = null;
    target.llGoodsManagerUpDown = null;
    target.recyclerView = null;
  }
}
