/*
 * Connects each view field of GoodDetailFrag to its widget in a view tree, and later drops those
 * links. The constructor finds each field by resource id with ButterKnife's
 * Utils.findRequiredViewAsType. That call throws if the id is missing or the widget is of another
 * class. unbind clears the same fields and this object's link to the fragment. Bind once for each
 * inflated layout and unbind once when that layout goes away, because a second unbind throws.
 */
package com.daltetix.chadaoforandroid.fragment.purchase_good;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.group.SlideDetailsLayout;
import com.daltetix.chadaoforandroid.widget.listview.NestListView;
import com.daltetix.chadaoforandroid.widget.webview.LollipopFixedWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Holds the fragment being filled, so unbind can later reach the same fields the constructor set.
 */
public class GoodDetailFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is caught.
   */
  private GoodDetailFrag target;

  /**
   * Run on the UI thread, with source as the root of the fragment's inflated layout. Lookups run
   * in order, so if one fails, the fields before it stay assigned and the ones after it stay
   * untouched.
   */
  @UiThread
  public GoodDetailFrag_ViewBinding(GoodDetailFrag target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when a lookup fails.
    target.bannerPurchaseGoodDetail = Utils.findRequiredViewAsType(source, R.id.bannerPurchaseGoodDetail, "field 'bannerPurchaseGoodDetail'", BGABanner.class);
    // Binds the stub itself. Anything it inflates later is not bound by this class.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.tvPurchaseGoodInfoName = Utils.findRequiredViewAsType(source, R.id.tvPurchaseGoodInfoName, "field 'tvPurchaseGoodInfoName'", TextView.class);
    target.tvMeasurePriceOne = Utils.findRequiredViewAsType(source, R.id.tvMeasurePriceOne, "field 'tvMeasurePriceOne'", TextView.class);
    target.tvMeasurePriceTwo = Utils.findRequiredViewAsType(source, R.id.tvMeasurePriceTwo, "field 'tvMeasurePriceTwo'", TextView.class);
    target.tvMeasurePriceThree = Utils.findRequiredViewAsType(source, R.id.tvMeasurePriceThree, "field 'tvMeasurePriceThree'", TextView.class);
    target.tvMeasureStateOne = Utils.findRequiredViewAsType(source, R.id.tvMeasureStateOne, "field 'tvMeasureStateOne'", TextView.class);
    target.tvMeasureStateTwo = Utils.findRequiredViewAsType(source, R.id.tvMeasureStateTwo, "field 'tvMeasureStateTwo'", TextView.class);
    target.tvMeasureStateThree = Utils.findRequiredViewAsType(source, R.id.tvMeasureStateThree, "field 'tvMeasureStateThree'", TextView.class);
    // Found as a ConstraintLayout, so the layout must declare that class for this id or binding
    // throws.
    target.llMeasurePrice = Utils.findRequiredViewAsType(source, R.id.llMeasurePrice, "field 'llMeasurePrice'", ConstraintLayout.class);
    target.tvMemberPriceState = Utils.findRequiredViewAsType(source, R.id.tvMemberPriceState, "field 'tvMemberPriceState'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'tvMarketPrice'", TextView.class);
    target.llMemberPrice = Utils.findRequiredViewAsType(source, R.id.llMemberPrice, "field 'llMemberPrice'", LinearLayout.class);
    target.tvPurchaseGoodSale = Utils.findRequiredViewAsType(source, R.id.tvPurchaseGoodSale, "field 'tvPurchaseGoodSale'", TextView.class);
    target.tvPurchaseGoodExpress = Utils.findRequiredViewAsType(source, R.id.tvPurchaseGoodExpress, "field 'tvPurchaseGoodExpress'", TextView.class);
    target.tvPurchaseGoodAddress = Utils.findRequiredViewAsType(source, R.id.tvPurchaseGoodAddress, "field 'tvPurchaseGoodAddress'", TextView.class);
    target.nestListViewGood = Utils.findRequiredViewAsType(source, R.id.nestListViewGood, "field 'nestListViewGood'", NestListView.class);
    target.llGoodAttr = Utils.findRequiredViewAsType(source, R.id.llGoodAttr, "field 'llGoodAttr'", LinearLayout.class);
    target.civGoodDetailEvaPic = Utils.findRequiredViewAsType(source, R.id.civGoodDetailEvaPic, "field 'civGoodDetailEvaPic'", CircleImageView.class);
    target.tvGoodDetailEvaTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailEvaTitle, "field 'tvGoodDetailEvaTitle'", TextView.class);
    // This and ratingBarStoreEva use MaterialRatingBar, while ratingBarGoodDetailHonor uses a
    // different RatingBar class. Each must match the widget declared in the layout.
    target.ratingBarEva = Utils.findRequiredViewAsType(source, R.id.ratingBarEva, "field 'ratingBarEva'", MaterialRatingBar.class);
    target.llGoodDetailHaveEva = Utils.findRequiredViewAsType(source, R.id.llGoodDetailHaveEva, "field 'llGoodDetailHaveEva'", LinearLayout.class);
    target.tvGoodDetailNoEva = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailNoEva, "field 'tvGoodDetailNoEva'", TextView.class);
    target.llGoodDetailEva = Utils.findRequiredViewAsType(source, R.id.llGoodDetailEva, "field 'llGoodDetailEva'", LinearLayout.class);
    target.ivGoodDetailStoreLogo = Utils.findRequiredViewAsType(source, R.id.ivGoodDetailStoreLogo, "field 'ivGoodDetailStoreLogo'", AppCompatImageView.class);
    target.tvGoodDetailStoreName = Utils.findRequiredViewAsType(source, R.id.tvGoodDetailStoreName, "field 'tvGoodDetailStoreName'", TextView.class);
    target.tvNowRecentlyNumber = Utils.findRequiredViewAsType(source, R.id.tvNowRecentlyNumber, "field 'tvNowRecentlyNumber'", TextView.class);
    target.ratingBarGoodDetailHonor = Utils.findRequiredViewAsType(source, R.id.ratingBarGoodDetailHonor, "field 'ratingBarGoodDetailHonor'", RatingBar.class);
    target.ratingBarStoreEva = Utils.findRequiredViewAsType(source, R.id.ratingBarStoreEva, "field 'ratingBarStoreEva'", MaterialRatingBar.class);
    target.llGoodDetailStoreInfo = Utils.findRequiredViewAsType(source, R.id.llGoodDetailStoreInfo, "field 'llGoodDetailStoreInfo'", LinearLayout.class);
    target.svPurchaseGoodInfo = Utils.findRequiredViewAsType(source, R.id.svPurchaseGoodInfo, "field 'svPurchaseGoodInfo'", ScrollView.class);
    // Must be a LollipopFixedWebView in the layout, not a plain WebView, or the type check fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
    target.sdlPurchaseGoodsDetail = Utils.findRequiredViewAsType(source, R.id.sdlPurchaseGoodsDetail, "field 'sdlPurchaseGoodsDetail'", SlideDetailsLayout.class);
    target.fabPurchaseGoodsDetailTop = Utils.findRequiredViewAsType(source, R.id.fabPurchaseGoodsDetailTop, "field 'fabPurchaseGoodsDetailTop'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each reference the constructor set, in the same order, so the fragment no longer
    // holds the old view tree once its view is gone.
    target.bannerPurchaseGoodDetail = null;
    target.viewStub = null;
    target.tvPurchaseGoodInfoName = null;
    target.tvMeasurePriceOne = null;
    target.tvMeasurePriceTwo = null;
    target.tvMeasurePriceThree = null;
    target.tvMeasureStateOne = null;
    target.tvMeasureStateTwo = null;
    target.tvMeasureStateThree = null;
    target.llMeasurePrice = null;
    target.tvMemberPriceState = null;
    target.tvMarketPrice = null;
    target.llMemberPrice = null;
    target.tvPurchaseGoodSale = null;
    target.tvPurchaseGoodExpress = null;
    target.tvPurchaseGoodAddress = null;
    target.nestListViewGood = null;
    target.llGoodAttr = null;
    target.civGoodDetailEvaPic = null;
    target.tvGoodDetailEvaTitle = null;
    target.ratingBarEva = null;
    target.llGoodDetailHaveEva = null;
    target.tvGoodDetailNoEva = null;
    target.llGoodDetailEva = null;
    target.ivGoodDetailStoreLogo = null;
    target.tvGoodDetailStoreName = null;
    target.tvNowRecentlyNumber = null;
    target.ratingBarGoodDetailHonor = null;
    target.ratingBarStoreEva = null;
    target.llGoodDetailStoreInfo = null;
    target.svPurchaseGoodInfo = null;
    target.webView = null;
    target.sdlPurchaseGoodsDetail = null;
    target.fabPurchaseGoodsDetailTop = null;
  }
}
