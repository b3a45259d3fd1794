/*
 * Connects SupplierDetailActivity's view fields to the views in its layout by id, and disconnects
 * them again through ButterKnife's Unbinder contract.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SupplierDetailActivity_ViewBinding implements Unbinder {
  private SupplierDetailActivity target;

  public SupplierDetailActivity_ViewBinding(SupplierDetailActivity target) {
    // Without an explicit root, the lookup starts from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierDetailActivity_ViewBinding(SupplierDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change surfaces here rather than as a later null.
    target.mainIvPlaceholder = Utils.findRequiredViewAsType(source, R.id.main_iv_placeholder, "field 'mainIvPlaceholder'", AppCompatImageView.class);
    target.civShopDetailPic = Utils.findRequiredViewAsType(source, R.id.civShopDetailPic, "field 'civShopDetailPic'", CircleImageView.class);
    target.tvShopDetailName = Utils.findRequiredViewAsType(source, R.id.tvShopDetailName, "field 'tvShopDetailName'", TextView.class);
    target.tvShopDetailFocusState = Utils.findRequiredViewAsType(source, R.id.tvShopDetailFocusState, "field 'tvShopDetailFocusState'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.tvShopDetailFocusNumber = Utils.findRequiredViewAsType(source, R.id.tvShopDetailFocusNumber, "field 'tvShopDetailFocusNumber'", TextView.class);
    target.llShopDetailInfo = Utils.findRequiredViewAsType(source, R.id.llShopDetailInfo, "field 'llShopDetailInfo'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvShopDetailGoodsClass = Utils.findRequiredViewAsType(source, R.id.tvShopDetailGoodsClass, "field 'tvShopDetailGoodsClass'", TextView.class);
    target.tvShopDetailCustomService = Utils.findRequiredViewAsType(source, R.id.tvShopDetailCustomService, "field 'tvShopDetailCustomService'", TextView.class);
    target.tvShopDetailMember = Utils.findRequiredViewAsType(source, R.id.tvShopDetailMember, "field 'tvShopDetailMember'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SupplierDetailActivity target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above; nulling the fields lets the
    // views be collected while the activity object lives on.
    this.target = null;

    target.mainIvPlaceholder = null;
    target.civShopDetailPic = null;
    target.tvShopDetailName = null;
    target.tvShopDetailFocusState = null;
    target.tvSearch = null;
    target.tvShopDetailFocusNumber = null;
    target.llShopDetailInfo = null;
    target.viewPager = null;
    target.tvShopDetailGoodsClass = null;
    target.tvShopDetailCustomService = null;
    target.tvShopDetailMember = null;
    target.tabLayout = null;
  }
}
