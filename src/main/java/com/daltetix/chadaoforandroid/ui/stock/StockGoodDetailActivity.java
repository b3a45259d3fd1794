/*
 * Shows one stock good, fetched by the id passed in through startAction. initData reads the id and
 * asks the presenter for the good. onGoodInfoSuccess then inflates the ViewStub content and fills
 * in serial, name, price, class, an auto-turning image banner and a WebView with the good's body
 * page. The layout slides between summary and web detail; opening the detail shows a back-to-top
 * button and changes the title. The WebView is paused, resumed and cleared along with the
 * activity's lifecycle.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StockGoodInfo;
import com.daltetix.chadaoforandroid.model.main.stock.StockGoodDetailModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockGoodDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.bill.good.helper.ViewNetHolderCreator;
import com.daltetix.chadaoforandroid.ui.image.ImageDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.WebViewUtils;
import com.daltetix.chadaoforandroid.view.main.stock.IStockGoodDetailView;
import com.daltetix.chadaoforandroid.widget.banner.AutoBanner;
import com.daltetix.chadaoforandroid.widget.group.SlideDetailsLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class StockGoodDetailActivity extends BaseCreatorDialogActivity<StockGoodDetailPresenter>
        implements IStockGoodDetailView {
    @BindView(R.id.viewStub)
    ViewStub viewStub;

    /**
     * These view fields stay null until parseView inflates the stub.
     */
    private SlideDetailsLayout stockGoodDetail;
    private ScrollView scrollView;

    /**
     * Intent extra key shared by startAction, which writes it, and parseIntent, which reads it.
     */
    private static final String CG_ID = "cg_id";
    private String mCgId;
    private WebView webView;

    @Override
    protected int getActTitle() {
        return R.string.str_stock_good_detail_title;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mCgId = intent.getStringExtra(CG_ID);
    }

    private void sendNet() {
        presenter.sendNetGoodInfo(getNetTag(), mCgId);
    }

    @Override
    public void onGoodInfoSuccess(StockGoodInfo stockGoodInfo) {
        parseView(stockGoodInfo);
    }

    private void parseView(StockGoodInfo stockGoodInfo) {
        viewStub.setLayoutResource(R.layout.view_stub_stock_good_detail);
        // A ViewStub can be inflated only once, and a second inflate throws, so this path expects
        // a single successful response per activity.
        View root = viewStub.inflate();
        stockGoodDetail = root.findViewById(R.id.stockGoodDetail);
        scrollView = root.findViewById(R.id.scrollView);
        AutoBanner viewPager = root.findViewById(R.id.viewPager);
        TextView tvStorageGoodsARTNO = root.findViewById(R.id.tvStorageGoodsARTNO);
        TextView tvStorageGoodsName = root.findViewById(R.id.tvStorageGoodsName);
        TextView tvStorageGoodsPrice = root.findViewById(R.id.tvStorageGoodsPrice);
        TextView tvGoodsDetailStorageGroup = root.findViewById(R.id.tvGoodsDetailStorageGroup);
        webView = root.findViewById(R.id.webView);
        FloatingActionButton fabGoodsDetailTop = root.findViewById(R.id.fabGoodsDetailTop);

        tvStorageGoodsARTNO.setText(stockGoodInfo.goods_serial);
        tvStorageGoodsName.setText(stockGoodInfo.good_name);
        tvStorageGoodsPrice.setText(NumberUtil.getNoZeroCurrency(stockGoodInfo.price));
        tvGoodsDetailStorageGroup.setText(stockGoodInfo.goods_class_name);

        parseViewPager(viewPager, stockGoodInfo);

        fabGoodsDetailTop.setOnClickListener(this);

        //图文详情展开时按钮显示,否则隐藏
        stockGoodDetail.setOnSlideDetailsListener(status -> {
            if (status == SlideDetailsLayout.Status.OPEN) {
                fabGoodsDetailTop.show();
                setActTitle(R.string.str_image_text_detail_title);
            } else {
                fabGoodsDetailTop.hide();
                setActTitle(R.string.str_stock_good_detail_title);
            }
        });
        parseWebView(webView, stockGoodInfo.goods_body_url);
    }

    private void parseWebView(WebView webView, String goods_body) {
        webView.loadUrl(goods_body);
        setWebViewSetting(webView);
    }

    private void setWebViewSetting(WebView webView) {
        webView.setFocusable(false);
        WebSettings webSettings = webView.getSettings();
        // Wide viewport with overview mode lays the page out to the screen width, and every zoom
        // control stays off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Uses a cached copy when one exists, even if stale, and the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // webView stays null until the good info arrives, so pause and resume can run before it
        // exists.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown.
        WebViewUtils.clearWebView(webView);
    }

    private void parseViewPager(AutoBanner<String> viewPager, StockGoodInfo stockGoodInfo) {
        viewPager.setPages(new ViewNetHolderCreator(getContext())
                , stockGoodInfo.image)
                .setPageIndicator(new int[]{R.drawable.shape_banner_indicator_white
                        , R.drawable.shape_banner_indicator_red})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(position ->
                        ImageDetailActivity.startAction(getContext(), stockGoodInfo.image, position))
                .startTurning(2000);
    }


    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            // Reachable only after inflation, because the button lives in the stub's layout.
            case R.id.fabGoodsDetailTop:
                //回到顶部
                scrollView.smoothScrollTo(0, 0);
                //关闭详情界面
                stockGoodDetail.smoothClose(true);
                //将WebView滚回顶部
                webView.scrollTo(0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_good_detail;
    }

    @Override
    public StockGoodDetailPresenter initPresenter() {
        return new StockGoodDetailPresenter(getContext(), this
                , new StockGoodDetailModel());
    }

    /**
     * The id travels as the CG_ID extra; a null cgId reaches the presenter unchanged.
     */
    public static void startAction(Context context, String cgId) {
        Intent intent = new Intent(context, StockGoodDetailActivity.class);
        intent.putExtra(CG_ID, cgId);
        ActivityCompat.startActivity(context, intent, null);
    }
}
