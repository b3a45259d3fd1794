/*
 * Loads one company product by the id passed in the launch intent, fills the editable fields and a
 * web view of its detail page, and sends the edited values back through the presenter. initData
 * reads the id and then requests the product, and onGoodInfoSuccess fills the form and stores the
 * product's current group id. The group picker fetches the group list on its first tap, then
 * reuses that list and a single action sheet. Saving checks name and price, and on success the
 * screen returns result code 4 and closes.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.EditComGoodBean;
import com.daltetix.chadaoforandroid.bean.GoodGroupListBean;
import com.daltetix.chadaoforandroid.dialog.ActionSheetDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.mine.good.EditFirmGoodModel;
import com.daltetix.chadaoforandroid.presenter.mine.good.EditFirmGoodPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.WebViewUtils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.good.IEditFirmGoodView;
import com.daltetix.chadaoforandroid.widget.group.SlideDetailsLayout;
import com.daltetix.chadaoforandroid.widget.webview.LollipopFixedWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class EditFirmGoodActivity extends BaseCreatorDialogActivity<EditFirmGoodPresenter> implements IEditFirmGoodView {

    @BindView(R.id.ivEditGoodsDetailStorage)
    AppCompatImageView ivEditGoodsDetailStorage;
    @BindView(R.id.etEditStorageGoodsARTNO)
    AppCompatEditText etEditStorageGoodsARTNO;
    @BindView(R.id.tvEditStorageGoodsName)
    AppCompatEditText tvEditStorageGoodsName;
    @BindView(R.id.tvEditStorageGoodsPrice)
    AppCompatEditText tvEditStorageGoodsPrice;
    @BindView(R.id.tvEditStorageGoodsCostPrice)
    AppCompatEditText tvEditStorageGoodsCostPrice;
    @BindView(R.id.tvEditGoodsDetailStorageGroup)
    TextView tvEditGoodsDetailStorageGroup;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.stockGoodDetail)
    SlideDetailsLayout stockGoodDetail;
    @BindView(R.id.fabGoodsDetailTop)
    FloatingActionButton fabGoodsDetailTop;

    /**
     * Set from the "extra" intent key in parseIntent and sent with both the load request and the
     * save request.
     */
    private String cgId;//要编辑的商品id
    /**
     * The group id sent on save: it starts empty, is replaced by the loaded product's group, and
     * is replaced again by any pick in the action sheet.
     */
    private String goodGroupId = "";
    /**
     * Built on the first group pick and reused afterwards, so its items reflect the list that was
     * fetched at that time.
     */
    private ActionSheetDialog sheetDialog;
    /**
     * Null until the first group fetch succeeds; sendNetType treats null as the cue to fetch
     * instead of opening the sheet.
     */
    private List<GoodGroupListBean> classGroupList;

    @Override
    protected int getActTitle() {
        return R.string.str_edit_good_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.toolbar_right_text;
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet();
    }

    private void parseIntent() {
        cgId = getIntent().getStringExtra("extra");
    }

    private void sendNet() {
        presenter.sendNetGoodInfo(getNetTag(), cgId);
    }

    @Override
    public void onGoodInfoSuccess(EditComGoodBean bean) {
        // Only the first image is shown. A null or empty list falls back to "".
        GlideUtil.glidePlaceHolder(getContext(), (bean.image != null && !bean.image.isEmpty() ? bean.image.get(0) : ""), R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, ivEditGoodsDetailStorage);
        etEditStorageGoodsARTNO.setText(bean.goods_serial);
        tvEditStorageGoodsName.setText(bean.good_name);
        tvEditStorageGoodsPrice.setText(bean.price);
        tvEditStorageGoodsCostPrice.setText(bean.cost_price);
        tvEditGoodsDetailStorageGroup.setText(bean.goods_class_name);
        // Kept so that a save without picking a new group resends the product's current group.
        goodGroupId = bean.good_class_id;
        parseWebView(webView, bean.goods_body_url);
    }

    /*
     * 解析webView
     * */
    private void parseWebView(WebView webView, String goods_image) {
        // The settings below are applied after the load has been requested.
        webView.loadUrl(goods_image);
        setWebViewSetting(webView);
    }

    private void setWebViewSetting(WebView webView) {
        webView.setFocusable(false);/*设置webView不获取焦点*/

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//调整图片至适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩小至屏幕的大小
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//设置内置缩放控件 若为false 则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
        // network only when no cached copy exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
    }

    @Override
    protected void innerClickListener() {
        tvEditGoodsDetailStorageGroup.setOnClickListener(this);
        // When the slide layout opens to the detail page, the back-to-top button appears and the
        // title switches; any other status hides the button and restores the edit title.
        stockGoodDetail.setOnSlideDetailsListener(status -> {
            if (status == SlideDetailsLayout.Status.OPEN) {
                fabGoodsDetailTop.show();
                setActTitle(R.string.str_image_text_detail_title);
            } else {
                fabGoodsDetailTop.hide();
                setActTitle(R.string.str_edit_good_title);
            }
        });
        fabGoodsDetailTop.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is null once the view bindings are cleared, hence the check before pausing or
        // resuming the web view's work.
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
        // The sheet is released before the base teardown runs, and the web view is cleared after
        // it.
        if (sheetDialog != null) {
            sheetDialog.destroyView();
        }
        super.onDestroy();
        WebViewUtils.clearWebView(webView);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.fabGoodsDetailTop:/*点击回到顶部*/
                // Back to top resets three positions in turn: the outer scroll view, the slide
                // layout closed back to the form, and the web view's own offset.
                scrollView.smoothScrollTo(0, 0);/*滑动到顶部*/
                stockGoodDetail.smoothClose(true);
                webView.scrollTo(0, 0);
                break;
            case R.id.tvEditGoodsDetailStorageGroup:/*点击选择分组*/
                sendNetType();
                break;
        }
    }

    private void sendNetType() {
        // On the first tap the list is fetched and onGroupsSuccess opens the sheet; later taps
        // open the sheet straight away.
        if (classGroupList == null) {
            presenter.sendNetGoodGroups(getNetTag());
        } else {
            showGroupDialog();
        }
    }

    @Override
    public void onGroupsSuccess(List<GoodGroupListBean> classGroupList) {
        this.classGroupList = classGroupList;
        // A null result leaves classGroupList null, so the next tap fetches again.
        if (classGroupList != null) {
            showGroupDialog();
        }
    }

    private void showGroupDialog() {
        if (sheetDialog == null) {
            sheetDialog = new ActionSheetDialog(getContext()).builder().setCanceledOnTouchOutside(false);
            for (int i = 0; i < classGroupList.size(); i++) {
                sheetDialog.addSheetItem(classGroupList.get(i).name, ActionSheetDialog.SheetItemColor.Blue, position -> {
                    // The sheet's positions are taken as 1-based: the first item arrives as 1 and
                    // maps to index 0 of classGroupList.
                    tvEditGoodsDetailStorageGroup.setText(classGroupList.get(position - 1).name);
                    goodGroupId = classGroupList.get(position - 1).class_id;
                });
            }
        }
        sheetDialog.show();
    }

    @Override
    protected void clickTvRight() {
        saveGoodInfo();
    }

    private void saveGoodInfo() {
        String artNo = Utils.getData(etEditStorageGoodsARTNO);
        String goodName = Utils.getData(tvEditStorageGoodsName);
        String price = Utils.getData(tvEditStorageGoodsPrice);
        String costPrice = Utils.getData(tvEditStorageGoodsCostPrice);
        // The request is sent only when both checks pass, and only name and price are checked;
        // the item number and cost price go out however they are filled in.
        if (Utils.checkDataNull(goodName, R.string.str_please_input_good_name)
                && Utils.checkDataNull(price, R.string.str_please_input_good_price)) {
            /*只校验商品名和价格是否为空*/
            presenter.sendNetEditGoodInfo(getNetTag(), cgId, artNo, goodName, price, costPrice, goodGroupId);
        }
    }

    @Override
    public void onSaveGoodInfoSuccess(String message) {
        XToastUtils.success("编辑成功！");
        // The caller that started this screen with request code 1 in startActionForResult receives
        // result code 4, which is set only after a successful save.
        setResult(4);
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_firm_good_detail;
    }

    @Override
    public EditFirmGoodPresenter initPresenter() {
        return new EditFirmGoodPresenter(getContext(), this, new EditFirmGoodModel());
    }

    public static void startActionForResult(AppCompatActivity activity, String extra) {
        // Request code 1 and the "extra" key pair with setResult(4) and parseIntent above.
        ActivityCompat.startActivityForResult(activity, new Intent(activity, EditFirmGoodActivity.class).putExtra("extra", extra), 1, null);
    }
}
