/*
 * Shows one purchasable product's detail page from a single JSON response that a caller hands to
 * setInfo. setInfo fills the image banner, price and sales block, attribute preview, first review
 * and store card, then loads the rich-text body into the embedded WebView. Fields written along
 * the way (url, storeId, attrAllList) are read later by initWebView and the click handler, so
 * setInfo must run before those taps do anything useful. The product id comes in through the
 * argument bundle built by getInstance, and an optional slide listener passed in from outside also
 * drives the back-to-top button.
 */
package com.daltetix.chadaoforandroid.fragment.purchase_good;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.GoodAttrAdapter;
import com.daltetix.chadaoforandroid.bean.AttrBean;
import com.daltetix.chadaoforandroid.bean.EvalListBean;
import com.daltetix.chadaoforandroid.bean.GoodStoreBean;
import com.daltetix.chadaoforandroid.bean.PurchaseGoodInfoBean;
import com.daltetix.chadaoforandroid.fragment.base.BaseFragment;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.ui.image.ImageDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.GoodAttrDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.GoodEvaActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierDetailActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.widget.group.SlideDetailsLayout;
import com.daltetix.chadaoforandroid.widget.listview.NestListView;
import com.daltetix.chadaoforandroid.widget.webview.LollipopFixedWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodDetailFrag extends BaseFragment {
    @BindView(R.id.ratingBarStoreEva)
    MaterialRatingBar ratingBarStoreEva;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.svPurchaseGoodInfo)
    ScrollView svPurchaseGoodInfo;
    @BindView(R.id.fabPurchaseGoodsDetailTop)
    FloatingActionButton fabPurchaseGoodsDetailTop;
    @BindView(R.id.sdlPurchaseGoodsDetail)
    SlideDetailsLayout sdlPurchaseGoodsDetail;
    @BindView(R.id.bannerPurchaseGoodDetail)
    BGABanner bannerPurchaseGoodDetail;
    @BindView(R.id.tvPurchaseGoodInfoName)
    TextView tvPurchaseGoodInfoName;
    @BindView(R.id.tvMemberPriceState)
    TextView tvMemberPriceState;
    @BindView(R.id.tvMarketPrice)
    TextView tvMarketPrice;
    @BindView(R.id.llMemberPrice)
    LinearLayout llMemberPrice;
    @BindView(R.id.tvPurchaseGoodSale)
    TextView tvPurchaseGoodSale;
    @BindView(R.id.tvPurchaseGoodExpress)
    TextView tvPurchaseGoodExpress;
    @BindView(R.id.tvPurchaseGoodAddress)
    TextView tvPurchaseGoodAddress;
    @BindView(R.id.tvMeasurePriceOne)
    TextView tvMeasurePriceOne;
    @BindView(R.id.tvMeasureStateOne)
    TextView tvMeasureStateOne;
    @BindView(R.id.tvMeasurePriceTwo)
    TextView tvMeasurePriceTwo;
    @BindView(R.id.tvMeasureStateTwo)
    TextView tvMeasureStateTwo;
    @BindView(R.id.tvMeasurePriceThree)
    TextView tvMeasurePriceThree;
    @BindView(R.id.tvMeasureStateThree)
    TextView tvMeasureStateThree;
    @BindView(R.id.llMeasurePrice)
    ConstraintLayout llMeasurePrice;
    @BindView(R.id.tvGoodDetailStoreName)
    TextView tvGoodDetailStoreName;
    @BindView(R.id.tvNowRecentlyNumber)
    TextView tvNowRecentlyNumber;
    @BindView(R.id.ratingBarGoodDetailHonor)
    RatingBar ratingBarGoodDetailHonor;
    @BindView(R.id.ivGoodDetailStoreLogo)
    AppCompatImageView ivGoodDetailStoreLogo;
    @BindView(R.id.llGoodDetailStoreInfo)
    LinearLayout llGoodDetailStoreInfo;
    @BindView(R.id.nestListViewGood)
    NestListView nestListViewGood;
    @BindView(R.id.llGoodAttr)
    LinearLayout llGoodAttr;
    @BindView(R.id.llGoodDetailEva)
    LinearLayout llGoodDetailEva;
    @BindView(R.id.tvGoodDetailNoEva)
    TextView tvGoodDetailNoEva;
    @BindView(R.id.llGoodDetailHaveEva)
    LinearLayout llGoodDetailHaveEva;
    @BindView(R.id.civGoodDetailEvaPic)
    CircleImageView civGoodDetailEvaPic;
    @BindView(R.id.tvGoodDetailEvaTitle)
    TextView tvGoodDetailEvaTitle;
    /**
     * Outside observer of the slide layout's open/closed state; stays null unless
     * setonStateChangeListener is called.
     */
    private SlideDetailsLayout.OnSlideDetailsListener listener;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    /**
     * Address of the product's rich-text body, taken from goods_body_url in initGoodInfo and
     * loaded by initWebView; stays null if the good_info block is empty.
     */
    private String url;
    @BindView(R.id.ratingBarEva)
    MaterialRatingBar ratingBarEva;
    /**
     * Set by initStoreInfo; the store card click does nothing while this is empty.
     */
    private String storeId;
    private String goodId;
    /**
     * Every parsed attribute, kept so the attribute row can open the full list, while the inline
     * list shows at most three.
     */
    private ArrayList<AttrBean> attrAllList;

    @Override
    public Object setLayout() {
        return R.layout.frag_good_detail_purchase;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, Unbinder bind) {
    }

    /**
     * Reads the id under the same "id" key that getInstance writes; without arguments goodId stays
     * null and the review row click is ignored.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodId = bundle.getString("id");
        }
    }

    /**
     * Builds the fragment with the product id in its arguments so initData can read it back after
     * the fragment is recreated.
     */
    public static Fragment getInstance(String id) {
        Bundle bundle = new Bundle();
        GoodDetailFrag frag = new GoodDetailFrag();
        bundle.putString("id", id);
        frag.setArguments(bundle);
        return frag;
    }

    public void setonStateChangeListener(SlideDetailsLayout.OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * The slide callback, and with it the back-to-top button's show and hide, is installed only if
     * setonStateChangeListener was called before this runs; a listener set later is stored but
     * never wired to the layout.
     */
    @Override
    protected void innerListener() {
        if (listener != null) {
            sdlPurchaseGoodsDetail.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
                @Override
                public void onStatusChanged(SlideDetailsLayout.Status status) {
                    listener.onStatusChanged(status);
                    // The button is shown only while the lower detail pane is open and hidden in
                    // every other state.
                    if (status == SlideDetailsLayout.Status.OPEN) {
                        fabPurchaseGoodsDetailTop.show();
                    } else {
                        fabPurchaseGoodsDetailTop.hide();
                    }
                }
            });
        }
        fabPurchaseGoodsDetailTop.setOnClickListener(this);
        llGoodAttr.setOnClickListener(this);
        llGoodDetailEva.setOnClickListener(this);
        llGoodDetailStoreInfo.setOnClickListener(this);
    }

    /**
     * Each click target repeats the same guard idea: do nothing until the data it needs has been
     * filled in by setInfo.
     */
    @Override
    protected void initClick(View v) {
        super.initClick(v);
        switch (v.getId()) {
            // Resets all three scroll positions: the upper scroll view, the slide layout back to
            // its closed state, and the WebView inside the lower pane.
            case R.id.fabPurchaseGoodsDetailTop://回到顶部
                svPurchaseGoodInfo.smoothScrollTo(0, 0);
                sdlPurchaseGoodsDetail.smoothClose(true);
                webView.scrollTo(0, 0);
                break;
            case R.id.llGoodDetailStoreInfo://进店
                if (!Utils.isEmpty(storeId)) {
                    SupplierDetailActivity.startAction(getContext(), storeId);
                }
                break;
            case R.id.llGoodDetailEva://评论
                if (!Utils.isEmpty(goodId)) {
                    GoodEvaActivity.startAction(getProxyActivity(), goodId);
                }
                break;
            case R.id.llGoodAttr://参数
                // Returning here has the same effect as break; the full list is null until setInfo
                // has parsed at least one attribute.
                if (attrAllList == null || attrAllList.size() == 0) {
                    return;
                }
                GoodAttrDetailActivity.startAction(getProxyActivity(), attrAllList);
                break;
        }
    }

    /**
     * Takes the raw response text; the "datas" object must be present, or the getString calls
     * throw a NullPointerException.
     */
    public void setInfo(String result) {
        // Returns without effect while the scroll view field is null, so nothing is drawn into
        // views that are not bound.
        if (svPurchaseGoodInfo == null) {
            return;
        }
        svPurchaseGoodInfo.smoothScrollTo(0, 0);
        JSONObject object = JSONObject.parseObject(result);
        JSONObject data = object.getJSONObject("datas");
        String gift = data.getString("gift");
        String manInfo = data.getString("mansong_info");
        String voucher = data.getString("voucher");
        String goodInfo = data.getString("good_info");
        String goodImages = data.getString("goods_image");
        String attrInfo = data.getString("sttr_info");
        String evalList = data.getString("eval_list");
        String straitInfo = data.getString("store_info");
        // Product info must be handled before the WebView step, because initGoodInfo is what sets
        // url.
        String promInfo = data.getString("sale_prom");
        //1.设置轮播图
        initBanner(goodImages);
        //2.设置商品信息
        initGoodInfo(goodInfo);
        //3.商品的参数
        initGoodAttr(data);
        //4.商品的评价
        initGoodEva(evalList, data);
        //5.店铺信息
        initStoreInfo(straitInfo);
        //6.显示整体
        sdlPurchaseGoodsDetail.setAlpha(1);
        //7.图文详情
        initWebView();
    }

    /**
     * The page load is started before zoom is turned off and before the client is set; both are
     * applied to the same WebView instance and so also govern later loads.
     */
    private void initWebView() {
        webView.loadUrl(url);
        WebSettings setting = webView.getSettings();
        setting.setDisplayZoomControls(false);//隐藏缩放按钮
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                webView.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    /**
     * A missing store_info block makes the parsed bean null, and reading its fields then throws;
     * likewise a non-numeric star value makes Float.parseFloat throw NumberFormatException out of
     * setInfo.
     */
    private void initStoreInfo(String straitInfo) {
        GoodStoreBean bean = JSON.parseObject(straitInfo, GoodStoreBean.class);
        String starNum = bean.good_star;
        storeId = bean.store_id;
        String logo = bean.log_url;
        String name = bean.store_name;
        String num = bean.num_sales;
        String star = bean.store_credit_average;
        GlideUtil.glideDefaultLoader(getContext(), logo, false, ivGoodDetailStoreLogo);
        Utils.setData(tvGoodDetailStoreName, name);
        Utils.setData(tvNowRecentlyNumber, num);

        // good_star drives the store's score bar, while store_credit_average drives the five-star
        // credit bar; each is left untouched when its string is empty.
        if (!StringUtils.isEmpty(starNum)) {
            ratingBarStoreEva.setRating(Float.parseFloat(starNum));
        }

        if (!StringUtils.isEmpty(star)) {
            float s = Float.parseFloat(star);
            ratingBarGoodDetailHonor.setStar(s);
            // The star count is fixed at five whatever the credit value is, so for example a
            // credit of 4.5 shows four and a half of five stars.
            ratingBarGoodDetailHonor.setStarCount(5);
        }
        // The store card is shown only after every field above is set.
        llGoodDetailStoreInfo.setVisibility(View.VISIBLE);
    }

    /**
     * An empty eval_list hides nothing and shows nothing; the review block stays as the layout
     * left it.
     */
    private void initGoodEva(String evalList, JSONObject data) {
        if (StringUtils.isEmpty(evalList)) {
            return;
        }
        llGoodDetailEva.setVisibility(View.VISIBLE);
        // The server sends a fixed text message in place of an array when there are no reviews, so
        // the same key is checked as a string first and only otherwise read as an array.
        if (TextUtils.equals("该商品暂无评论", evalList)) {
            tvGoodDetailNoEva.setVisibility(View.VISIBLE);
            llGoodDetailHaveEva.setVisibility(View.GONE);
        } else {
            tvGoodDetailNoEva.setVisibility(View.GONE);
            llGoodDetailHaveEva.setVisibility(View.VISIBLE);
            JSONArray jsonArray = data.getJSONArray("eval_list");
            List<EvalListBean> beanList = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                beanList.add(JSON
                        .parseObject(jsonArray.getString(i), EvalListBean.class));
            }
            // Only the first review is shown; if the array is empty both views are toggled but
            // their contents stay as before.
            if (beanList.size() != 0) {
                EvalListBean evalListBean = beanList.get(0);
                String head = evalListBean.member_avatar;
                String star = evalListBean.geval_scores;
                String content = evalListBean.geval_content;
                GlideUtil.glideDefaultLoader(getContext(), head, false, civGoodDetailEvaPic);
                Utils.setData(tvGoodDetailEvaTitle, content);
                if (!StringUtils.isEmpty(star)) {
                    ratingBarEva.setRating(Float.parseFloat(star));
                }
            }
        }
    }

    /**
     * Reads the sttr_info key as an array; with five attributes, all five go into attrAllList
     * while indices 0, 1 and 2 go into the inline preview.
     */
    private void initGoodAttr(JSONObject data) {
        JSONArray jsonArray = data.getJSONArray("sttr_info");
        if (jsonArray.size() == 0) {
            // With no attributes attrAllList is not rebuilt, so any list from an earlier setInfo
            // call still backs the row click.
            llGoodAttr.setVisibility(View.GONE);
        } else {
            llGoodAttr.setVisibility(View.VISIBLE);
            attrAllList = new ArrayList<>();
            List<AttrBean> beanList = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                AttrBean bean = JSON.parseObject(jsonArray.getString(i), AttrBean.class);
                attrAllList.add(bean);
                if (i < 3) {
                    beanList.add(bean);
                }
            }
            setAttrAdapter(beanList);
        }
    }

    /**
     * A new adapter replaces the old one on each call, so repeated setInfo calls do not pile up
     * rows.
     */
    private void setAttrAdapter(List<AttrBean> beanList) {
        GoodAttrAdapter adapter = new GoodAttrAdapter(getProxyActivity(), beanList);
        nestListViewGood.setAdapter(adapter);
    }

    /**
     * An empty block leaves url unchanged, so the WebView then loads whatever url held before.
     */
    private void initGoodInfo(String goodInfo) {
        if (StringUtils.isEmpty(goodInfo)) {
            return;
        }

        PurchaseGoodInfoBean bean = JSON.parseObject(goodInfo, PurchaseGoodInfoBean.class);
        url = bean.goods_body_url;
        //是否显示级别价格
        if (TextUtils.equals("我不是他的会员,按量定价", bean.stat)) {
            llMeasurePrice.setVisibility(View.VISIBLE);
            llMemberPrice.setVisibility(View.GONE);
            Utils.setData(tvMeasurePriceOne, bean.start_price);
            Utils.setData(tvMeasurePriceTwo, bean.start_price1);
            Utils.setData(tvMeasurePriceThree, bean.marketprice);
            Utils.setData(tvMeasureStateOne, bean.start_num + "件起");
            Utils.setData(tvMeasureStateTwo, bean.start_num1 + "件起");
            Utils.setData(tvMeasureStateThree, "零售价");
        } else {
            llMeasurePrice.setVisibility(View.GONE);
            llMemberPrice.setVisibility(View.VISIBLE);
            Utils.setData(tvMemberPriceState, bean.price);
            Utils.setData(tvMarketPrice, "零售价：" + bean.marketprice);
        }
        Utils.setData(tvPurchaseGoodInfoName, bean.goods_name);
        Utils.setData(tvPurchaseGoodSale, "销量：" + bean.goods_salenum);
        Utils.setData(tvPurchaseGoodExpress, bean.freight);
        // Falls back to a fixed label when area_info is empty, so the address line never shows a
        // bare prefix.
        if (!StringUtils.isEmpty(bean.area_info)) {
            Utils.setData(tvPurchaseGoodAddress, "发货地 " + bean.area_info);
        } else {
            Utils.setData(tvPurchaseGoodAddress, "发货地 无");
        }
    }

    /**
     * goods_image is one comma-separated string; "a.jpg,b.jpg" gives two slides and a value
     * without a comma gives one.
     */
    private void initBanner(String goodImages) {
        if (bannerPurchaseGoodDetail == null) {
            return;
        }
        if (Utils.isEmpty(goodImages)) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        if (!goodImages.contains(",")) {
            list.add(goodImages);
        } else {
            // String.split drops trailing empty strings, so an input of just "," yields an empty
            // array and the size check below returns without setting an adapter.
            String[] split = goodImages.split(",");
            list.addAll(Arrays.asList(split));
        }
        if (list.size() == 0) {
            return;
        }
        bannerPurchaseGoodDetail.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView view, String s, int position) {
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.glideDefaultLoader(getContext(), s, false, view);
                // Each slide's click opens the image viewer with the whole list captured here, not
                // just the tapped image.
                view.setOnClickListener(v -> ImageDetailActivity.startAction(getContext(), list));
            }
        });
        bannerPurchaseGoodDetail.setData(list, null);
    }

}
