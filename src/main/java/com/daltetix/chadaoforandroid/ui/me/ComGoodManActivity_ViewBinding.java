/*
 * ButterKnife binding for ComGoodManActivity. The constructor looks up each required view by id in
 * the given root, or in the window's decor view by default, and stores it in the activity's field.
 * unbind clears those fields and the target, so a second unbind throws.
 */
package com.daltetix.chadaoforandroid.ui.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;

public class ComGoodManActivity_ViewBinding implements Unbinder {
  private ComGoodManActivity target;

  public ComGoodManActivity_ViewBinding(ComGoodManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComGoodManActivity_ViewBinding(ComGoodManActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type.
    target.ivToolbarSearch = Utils.findRequiredViewAsType(source, R.id.ivToolbarSearch, "field 'ivToolbarSearch'", XUIAlphaImageView.class);
    target.tvFirmGoodMan = Utils.findRequiredViewAsType(source, R.id.tvFirmGoodMan, "field 'tvFirmGoodMan'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGoodsManagerUpload = Utils.findRequiredViewAsType(source, R.id.tvGoodsManagerUpload, "field 'tvGoodsManagerUpload'", TextView.class);
    target.tvGoodsManagerLead = Utils.findRequiredViewAsType(source, R.id.tvGoodsManagerLead, "field 'tvGoodsManagerLead'", TextView.class);
    target.tvGoodsManagerGroup = Utils.findRequiredViewAsType(source, R.id.tvGoodsManagerGroup, "field 'tvGoodsManagerGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    ComGoodManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarSearch = null;
    target.tvFirmGoodMan = null;
    target.recyclerView = null;
    target.tvGoodsManagerUpload = null;
    target.tvGoodsManagerLead = null;
    target.tvGoodsManagerGroup = null;
  }
}
