/*
 * Connects StockManActivity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view; each lookup uses
 * findRequiredViewAsType, which throws naming the field if the id is missing or the view has the
 * wrong type. unbind can succeed only once: it nulls every field, and a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;
import com.daltetix.chadaoforandroid.widget.textview.SortText;

public class StockManActivity_ViewBinding implements Unbinder {
  private StockManActivity target;

  public StockManActivity_ViewBinding(StockManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All ten fields must have matching views in the activity's layout for construction to succeed;
   * the first missing one stops the rest from being assigned.
   */
  public StockManActivity_ViewBinding(StockManActivity target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", XUIAlphaImageView.class);
    target.tvStockNumberSort = Utils.findRequiredViewAsType(source, R.id.tvStockNumberSort, "field 'tvStockNumberSort'", SortText.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tvStockNumber, "field 'tvStockNumber'", TextView.class);
    target.tvStockMoney = Utils.findRequiredViewAsType(source, R.id.tvStockMoney, "field 'tvStockMoney'", TextView.class);
    target.llGoodsManagerUpDown = Utils.findRequiredViewAsType(source, R.id.llGoodsManagerUpDown, "field 'llGoodsManagerUpDown'", LinearLayoutCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    target.tvpStockInStorage = Utils.findRequiredViewAsType(source, R.id.tvpStockInStorage, "field 'tvpStockInStorage'", ImageCenterTextView.class);
    target.tvpStockOutStorage = Utils.findRequiredViewAsType(source, R.id.tvpStockOutStorage, "field 'tvpStockOutStorage'", ImageCenterTextView.class);
    target.tvpStockCheckStorage = Utils.findRequiredViewAsType(source, R.id.tvpStockCheckStorage, "field 'tvpStockCheckStorage'", ImageCenterTextView.class);
    target.tvpStockAllotStorage = Utils.findRequiredViewAsType(source, R.id.tvpStockAllotStorage, "field 'tvpStockAllotStorage'", ImageCenterTextView.class);
  }

  /**
   * Clearing target first makes the method one-shot, while the local copy still lets each field be
   * nulled afterwards.
   */
  @Override
  public void unbind() {
    StockManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tvStockNumberSort = null;
    target.tvStockNumber = null;
    target.tvStockMoney = null;
    target.llGoodsManagerUpDown = null;
    target.recyclerView = null;
    target.tvpStockInStorage = null;
    target.tvpStockOutStorage = null;
    target.tvpStockCheckStorage = null;
    target.tvpStockAllotStorage = null;
  }
}
