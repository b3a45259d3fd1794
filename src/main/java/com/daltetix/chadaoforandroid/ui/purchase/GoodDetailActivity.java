/*
 * Shows one goods item as a two-page pager: a detail fragment and an image fragment, with tab
 * titles from the good_detail_title array. parseIntent takes the goods id and image from the
 * intent. initFragment builds the pages, and sendNet requests the goods info. onGoodInfoSuccess
 * parses the JSON reply, stores the store and seller ids, sets the favourite state and feeds both
 * fragments. The bottom buttons open the cart popup, collect the item, message the seller or open
 * the supplier, and the title bar's right icon opens the cart.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.ItemTitlePagerAdapter;
import com.daltetix.chadaoforandroid.fragment.helper.FragmentHelper;
import com.daltetix.chadaoforandroid.fragment.purchase_good.GoodDetailFrag;
import com.daltetix.chadaoforandroid.fragment.purchase_good.GoodImageDetailFrag;
import com.daltetix.chadaoforandroid.model.purchase.GoodDetailModel;
import com.daltetix.chadaoforandroid.popup.PurchaseGoodDetailPopup;
import com.daltetix.chadaoforandroid.presenter.purchase.GoodDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.purchase.order.PrivateLetterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.purchase.IGoodDetailView;
import com.daltetix.chadaoforandroid.widget.group.SlideDetailsLayout;
import com.daltetix.chadaoforandroid.widget.sroll.PagerSlidingTabStrip;
import com.daltetix.chadaoforandroid.widget.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品 详情
 */
public class GoodDetailActivity extends BaseCreatorDialogActivity<GoodDetailPresenter> implements IGoodDetailView {
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.pstGoodDetailTab)
    PagerSlidingTabStrip pstGoodDetailTab;
    @BindView(R.id.tvGoodDetailTitle)
    TextView tvGoodDetailTitle;
    @BindView(R.id.tvGoodDetailJoinShopCar)
    TextView tvGoodDetailJoinShopCar;
    @BindView(R.id.tvGoodDetailBuy)
    TextView tvGoodDetailBuy;
    @BindView(R.id.tvGoodDetailCustomService)
    TextView tvGoodDetailCustomService;
    @BindView(R.id.tvGoodDetailSupplier)
    TextView tvGoodDetailSupplier;
    @BindView(R.id.tvGoodDetailCollect)
    TextView tvGoodDetailCollect;
    private GoodDetailFrag detailFrag;
    private GoodImageDetailFrag imageFrag;
    private final List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = Arrays.asList(Utils.getStringArray(R.array.good_detail_title));
    /**
     * Follows the detail fragment's slide state: true while the lower details are open.
     */
    public boolean isOPen = false;
    private String goodsId;
    private String storeId;
    private PurchaseGoodDetailPopup goodCartPopup;
    private String goodsImage;
    /**
     * Stays null until onGoodInfoSuccess, so a cart tap before that passes null to the popup.
     */
    private String goodsCommonId;
    /**
     * uId and uName come from store_info; the customer-service button does nothing until both are
     * set.
     */
    private String uId;
    private String uName;

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_detail_purchase;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        parseIntent();
        // The detail fragment is created with goodsId, so parseIntent must run before
        // initFragment.
        initFragment();
        sendNet();
    }

    private void sendNet() {
        presenter.sendNetGoodInfo(getNetTag("good_info"), goodsId);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("id");
        goodsImage = intent.getStringExtra("extra");
    }

    private void initFragment() {
        detailFrag = (GoodDetailFrag) FragmentHelper.getFrag(getActivity(), viewPager, 0, GoodDetailFrag.getInstance(goodsId));
        detailFrag.setonStateChangeListener(status -> {
            // While the details are open, paging is locked, the plain title replaces the tab
            // strip, and every other status restores both.
            if (status == SlideDetailsLayout.Status.OPEN) {
                isOPen = true;

                viewPager.setNoScroll(true);
                tvGoodDetailTitle.setVisibility(View.VISIBLE);
                pstGoodDetailTab.setVisibility(View.GONE);
            } else {
                isOPen = false;

                viewPager.setNoScroll(false);
                tvGoodDetailTitle.setVisibility(View.GONE);
                pstGoodDetailTab.setVisibility(View.VISIBLE);
            }
        });
        imageFrag = (GoodImageDetailFrag) FragmentHelper.getFrag(getActivity(), viewPager, 1, GoodImageDetailFrag.getInstance());

        fragments.add(detailFrag);
        fragments.add(imageFrag);

        viewPager.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragments, titleList));
        // A limit of 2 keeps both pages alive, so the values set in initViewPager reach fragments
        // whose views still exist.
        viewPager.setOffscreenPageLimit(2);

        pstGoodDetailTab.setViewPager(viewPager);
    }

    @Override
    public void onGoodInfoSuccess(String datas) {
        // The reply is read as datas.good_info and datas.store_info; if any of these objects is
        // absent, getJSONObject returns null and the next call on it throws.
        JSONObject jsonObject = JSON.parseObject(datas);
        JSONObject json = jsonObject.getJSONObject("datas");
        JSONObject goodInfo = json.getJSONObject("good_info");
        JSONObject storeInfo = json.getJSONObject("store_info");

        storeId = storeInfo.getString("store_id");
        uId = storeInfo.getString("u_id");
        uName = storeInfo.getString("u_name");
        String collect = goodInfo.getString("is_favorites");
        goodsCommonId = goodInfo.getString("goods_commonid");
        String goodsBodyUrl = goodInfo.getString("goods_body_url");

        // The selected state of the collect button is the favourite flag: "0" leaves it unselected
        // and other values select it.
        tvGoodDetailCollect.setSelected(!Utils.equals("0", collect));
        // The detail fragment receives the whole raw reply, not only good_info, while the image
        // fragment gets only goods_body_url.
        initViewPager(datas, goodsBodyUrl);
    }

    private void initViewPager(String info, String goodBodyUrl) {
        if (Utils.isEmpty(info)) {
            return;
        }

        // Both fragments are built in initFragment before the request is sent; this guard skips
        // the update if either is missing.
        if (detailFrag == null || imageFrag == null) {
            return;
        }

        detailFrag.setInfo(info);
        imageFrag.setGoodBodyUrl(goodBodyUrl);
    }

    @Override
    protected void innerClickListener() {
        tvGoodDetailCustomService.setOnClickListener(this);
        tvGoodDetailSupplier.setOnClickListener(this);
        tvGoodDetailCollect.setOnClickListener(this);
        tvGoodDetailJoinShopCar.setOnClickListener(this);
        tvGoodDetailBuy.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvGoodDetailBuy:
            // Buy and add-to-cart both open the same popup; the popup decides what follows.
            case R.id.tvGoodDetailJoinShopCar:
                initPopup();
                break;
            case R.id.tvGoodDetailCollect:
                collectGood();
                break;
            case R.id.tvGoodDetailCustomService:
                if (!StringUtils.isEmpty(uId) && !StringUtils.isEmpty(uName)) {
                    PrivateLetterActivity.startAction(getContext(),
                            uName,
                            uId);
                }
                break;
            case R.id.tvGoodDetailSupplier:
                // storeId is empty until the goods info arrives, so an early tap is ignored.
                if (!Utils.isEmpty(storeId)) {
                    SupplierDetailActivity.startAction(getContext(), storeId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 商品 详情 右侧按钮，跳转购物车
     */
    @Override
    protected void clickIvRight() {
        PurchaseGoodCarActivity.startAction(getContext());
    }

    @Override
    protected int getRightImSource() {
        return R.drawable.purchase_car_right_pic;
    }

    private void collectGood() {
        // The selected state stands in for "already collected", so a second tap shows a warning
        // and sends no request.
        if (tvGoodDetailCollect.isSelected()) {
            XToastUtils.warning("该商品已经收藏！");
            return;
        }
        presenter.sendNetCollectGood(getNetTag("collect"), goodsId);
    }

    @Override
    public void onCollectSuccess(String datas) {
        XToastUtils.success("收藏成功！");
        // The button is marked locally after success; the item is not fetched again.
        tvGoodDetailCollect.setSelected(true);
    }

    private void initPopup() {
        if (goodCartPopup == null) {
            // Created once and reused; onDestroy releases it.
            goodCartPopup = new PurchaseGoodDetailPopup(getActivity());
        }
        goodCartPopup.setImageUrl(goodsImage);
        goodCartPopup.sendGoodInfo(goodsCommonId);
    }

    @Override
    public GoodDetailPresenter initPresenter() {
        return new GoodDetailPresenter(getContext(), this, new GoodDetailModel());
    }

    @Override
    protected void onDestroy() {
        if (goodCartPopup != null) {
            goodCartPopup.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The "id" and "extra" keys must match parseIntent; GoodClassDetailActivity passes goods_id
     * and goods_image here.
     */
    public static void startAction(Context context, String id, String image) {
        ActivityCompat.startActivity(context, new Intent(context, GoodDetailActivity.class)
                .putExtra("id", id)
                .putExtra("extra", image), null);
    }
}
