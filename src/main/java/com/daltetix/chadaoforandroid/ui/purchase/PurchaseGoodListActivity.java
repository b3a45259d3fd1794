/*
 * Shows a paged, filterable list of purchasable goods, with a side drawer for a price range and a
 * brand choice. Start-up reads the launch intent into the filter fields, then asks the presenter
 * for the first goods page and the brand list; replies come back through onPurchaseGoodSuccess and
 * onBrandSuccess. Every sort or filter change writes the shared fields (keyWord, gcId, brandId,
 * minPrice, maxPrice, sort) and calls sendNet(true), which resends all of them from page one. The
 * brand adapter reads brandId directly to mark the chosen brand, so each brandId change is
 * followed by a full redraw of the grid.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodBean;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodGroomBean;
import com.daltetix.chadaoforandroid.decoration.GridSpacingItemDecoration;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.PurchaseGoodArrModel;
import com.daltetix.chadaoforandroid.popup.OrderStatePopupWindow;
import com.daltetix.chadaoforandroid.popup.PurchaseGoodDetailPopup;
import com.daltetix.chadaoforandroid.presenter.purchase.PurchaseGoodArrPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.purchase.IPurchaseGoodArrView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

import java.util.Arrays;
import java.util.List;

/**
 * The base class supplies curPage, isRefresh, hasMore, presenter and parseAdapter, which are used
 * below but not declared here.
 */
public class PurchaseGoodListActivity extends BaseAdapterActivity<PurchaseClassGoodGroomBean, PurchaseGoodArrPresenter, PurchaseGoodListActivity.PurchaseGoodAdapter> implements IPurchaseGoodArrView {


    @BindView(R.id.etSearch)
    AppCompatTextView etSearch;
    @BindView(R.id.tvComprehensiveRanking)
    ImageCenterTextView tvComprehensiveRanking;
    @BindView(R.id.tvGoodsListSalesVolume)
    AppCompatTextView tvGoodsListSalesVolume;
    @BindView(R.id.tvScreenGoodsList)
    ImageCenterTextView tvScreenGoodsList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etMinPrice)
    AppCompatEditText etMinPrice;
    @BindView(R.id.etMaxPrice)
    AppCompatEditText etMaxPrice;
    @BindView(R.id.tvDrawerAllBrand)
    TextView tvDrawerAllBrand;
    @BindView(R.id.ivDrawerAllBrand)
    AppCompatImageView ivDrawerAllBrand;
    @BindView(R.id.drawerRecyclerView)
    RecyclerView drawerRecyclerView;
    @BindView(R.id.purchaseGoodsListReset)
    TextView purchaseGoodsListReset;
    @BindView(R.id.purchaseGoodsListConfirm)
    TextView purchaseGoodsListConfirm;
    @BindView(R.id.drawerPurchaseGoodsList)
    DrawerLayout drawerPurchaseGoodsList;

    /**
     * Built on the first add-to-cart tap and reused for later items; released in onDestroy.
     */
    private PurchaseGoodDetailPopup goodCartPopup;
    /**
     * Built on the first open of the sort menu, and its listener is attached only then.
     */
    private OrderStatePopupWindow statePopupWindow;
    /**
     * Search words; set from the intent or from onActivityResult, and emptied when the drawer
     * filter is confirmed.
     */
    private String keyWord = "";
    private String gcId = "";
    /**
     * Brand given at launch; Reset returns brandId to it rather than to an empty value.
     */
    private String firstBrandId = "";
    /**
     * Brand sent with each goods request, and compared with item ids by BrandAdapter to draw the
     * selection.
     */
    private String brandId = "";
    /**
     * Sort code sent to the server: "" by default, "1" or "2" from the sort menu, "4" from the
     * sales tab.
     */
    private String sort = "";
    /**
     * Price bounds as sent; they change only on Confirm, not while typing or on Reset.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * True while the brand grid is collapsed to its first three entries.
     */
    private boolean isDraw = true;
    private BrandAdapter brandAdapter;
    /**
     * Full brand list from the last reply, kept so the grid can expand and collapse without a new
     * request.
     */
    private List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> brandList;
    private List<String> stateList = Arrays.asList(Utils.getStringArray(R.array.good_state_array));

    @Override
    protected PurchaseGoodAdapter initAdapter(List<PurchaseClassGoodGroomBean> arr) {
        PurchaseGoodAdapter goodAdapter = new PurchaseGoodAdapter(arr, recyclerView);
        // Load-more passes isRefresh false, so curPage is not reset to 1 here.
        goodAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        // Only the add-to-cart icon raises child clicks; a tap elsewhere on the row opens the
        // detail screen instead.
        goodAdapter.addChildClickViewIds(R.id.ivAdapterPurchaseGoodAddShopCar);
        goodAdapter.setOnItemClickListener((adapter, view, position) -> {
            PurchaseClassGoodGroomBean item = (PurchaseClassGoodGroomBean) adapter.getItem(position);
            GoodDetailActivity.startAction(getContext(), item.goods_id, item.goods_image);
        });
        goodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PurchaseClassGoodGroomBean item = (PurchaseClassGoodGroomBean) adapter.getItem(position);
            initPop(item);
        });
        return goodAdapter;
    }

    @Override
    protected void onDestroy() {
        // The popup is null if no add-to-cart icon was ever tapped.
        if (goodCartPopup != null) {
            goodCartPopup.onDestroy();
        }
        super.onDestroy();
    }

    private void initPop(PurchaseClassGoodGroomBean item) {
        if (goodCartPopup == null) {
            goodCartPopup = new PurchaseGoodDetailPopup(getActivity());
        }
        goodCartPopup.setImageUrl(item.goods_image);
        // The popup looks goods up by goods_commonid, while the detail screen is opened with
        // goods_id.
        goodCartPopup.sendGoodInfo(item.goods_commonid);
    }


    @Override
    protected void initView() {
        // Comprehensive ranking starts highlighted, matching the default empty sort.
        tvComprehensiveRanking.setSelected(true);
    }

    @Override
    protected void initData() {
        // Extras must be read before the first requests, since both send keyWord and the goods
        // request also sends gcId and brandId.
        parseIntent();
        // The adapter must exist before onBrandSuccess runs, which uses it without a null check.
        initBrandAdapter();
        sendNet(true);
        sendNetBrand();
    }

    private void initBrandAdapter() {
        brandAdapter = new BrandAdapter(null, drawerRecyclerView);
        brandAdapter.setUseEmpty(false);
        drawerRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(3), SizeUtils.dp2px(3), true));
        drawerRecyclerView.setAdapter(brandAdapter);
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap only records the brand; nothing is re-sent until Confirm. The full redraw
            // clears the previous cell's selected state.
            brandId = brandAdapter.getItem(position).brand_id;
            brandAdapter.notifyDataSetChanged();
        });
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // getStringExtra gives null for an absent key; the short startAction passes "" for id and
        // keyword.
        firstBrandId = intent.getStringExtra("extra");
        brandId = firstBrandId;
        gcId = intent.getStringExtra("id");
        keyWord = intent.getStringExtra("keyword");
    }


    /**
     * Refresh restarts at page 1; load-more keeps the inherited curPage as it stands.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetGetGoodList(getNetTag("good"), keyWord, gcId, brandId, minPrice, maxPrice, sort, curPage, isRefresh);
    }

    private void sendNetBrand() {
        // Brands depend only on the keyword, so they are requested again whenever onActivityResult
        // sets a new one.
        presenter.sendNetGetBrandList(getNetTag("brand"), keyWord);
    }


    @Override
    public void onPurchaseGoodSuccess(CommonResponse<PurchaseClassGoodBean> response) {
        // Stored before parseAdapter consumes the page's goods_list.
        hasMore = response.hasmore;
        parseAdapter(response.datas.goods_list, recyclerView);
    }

    @Override
    public void onBrandSuccess(List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> brands) {
        // Kept whole even when only three are shown. Example: 5 brands while collapsed shows
        // brands 0 to 2, the rest appearing on expand; 3 or fewer, or null, are passed on as they
        // are.
        brandList = brands;
        if (isDraw) {
            if (brands != null && brands.size() > 3) {
                brandAdapter.setNewData(brands.subList(0, 3));
            } else {
                brandAdapter.setNewData(brands);
            }
        } else {
            brandAdapter.setNewData(brands);
        }
    }

    @Override
    protected void clickIvRight() {
        PurchaseGoodCarActivity.startAction(getContext());
    }

    @Override
    protected int getRightImSource() {
        return R.drawable.purchase_car_right_pic;
    }

    @Override
    protected void innerClickListener() {
        tvDrawerAllBrand.setOnClickListener(this);
        ivDrawerAllBrand.setOnClickListener(this);
        purchaseGoodsListReset.setOnClickListener(this);
        purchaseGoodsListConfirm.setOnClickListener(this);
        tvComprehensiveRanking.setOnClickListener(this);
        tvScreenGoodsList.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        tvGoodsListSalesVolume.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.etSearch: {
                PurchaseGoodSearchActivity.startAction(getActivity(), 0, 1);
                break;
            }
            case R.id.tvScreenGoodsList: {
                // Opening the filter drawer drops the sort tab highlight; the list is not re-sent
                // until Confirm.
                tvComprehensiveRanking.setSelected(false);
                drawerPurchaseGoodsList.openDrawer(GravityCompat.END);
                break;
            }
            // The label and the arrow both toggle the brand grid.
            case R.id.tvDrawerAllBrand:
            case R.id.ivDrawerAllBrand: {
                drawState();
                break;
            }
            case R.id.purchaseGoodsListReset: {
                resetFilter();
                break;
            }
            case R.id.purchaseGoodsListConfirm: {
                confirmFilterGood();
                break;
            }
            case R.id.tvComprehensiveRanking: {
                showStatePopupWindow();
                break;
            }
            case R.id.tvGoodsListSalesVolume: {
                volumeState();
                break;
            }
        }
    }

    private void volumeState() {
        // Sales order replaces any menu sort; the sort tab keeps its last label but loses its
        // highlight.
        tvComprehensiveRanking.setSelected(false);
        sort = "4";
        sendNet(true);
    }

    /**
     * 显示排序弹窗
     */
    private void showStatePopupWindow() {
        tvComprehensiveRanking.setSelected(true);
        if (statePopupWindow == null) {
            statePopupWindow = new OrderStatePopupWindow(getContext(), stateList);
            statePopupWindow.setOnClickTypeListener(state -> {
                statePopupWindow.dismiss();
                // Each label maps to a sort code; a label matching no case leaves sort as it was,
                // yet the tab still shows it and the list still refreshes.
                switch (state) {
                    case "综合排序": {
                        sort = "";
                        break;
                    }
                    case "价格从高到底": {
                        sort = "2";
                        break;
                    }
                    case "价格从低到高": {
                        sort = "1";
                        break;
                    }
                }
                tvComprehensiveRanking.setText(state);
                sendNet(true);
            });
        }
        statePopupWindow.showPop(tvComprehensiveRanking);
    }


    /**
     * 重置筛选条件
     */
    private void resetFilter() {
        // Clears only the inputs and the brand mark; minPrice, maxPrice and the shown list stay
        // until Confirm.
        etMaxPrice.setText("");
        etMinPrice.setText("");
        brandId = firstBrandId;
        if (brandAdapter == null) {
            return;
        }
        brandAdapter.notifyDataSetChanged();
    }

    /**
     * 确认筛选条件
     */
    private void confirmFilterGood() {
        // Confirming also drops the search keyword, so the new list is filtered by price, brand
        // and gcId only.
        drawerPurchaseGoodsList.closeDrawers();
        minPrice = Utils.getData(etMinPrice);
        maxPrice = Utils.getData(etMaxPrice);
        keyWord = "";
        sendNet(true);
    }

    private void drawState() {
        // With three or fewer brands nothing is hidden, so the toggle does nothing. Example: 5
        // brands collapsed becomes all 5 with the arrow turned 180; tapping again gives the first
        // 3 and the arrow back at 0.
        if (brandList != null && brandList.size() > 3) {
            if (isDraw) {
                ivDrawerAllBrand.setRotation(180);
                brandAdapter.setNewData(brandList);
                isDraw = false;
            } else {
                ivDrawerAllBrand.setRotation(0);
                brandAdapter.setNewData(brandList.subList(0, 3));
                isDraw = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 and non-null data is handled; the new keyword
        // reloads both goods and brands.
        if (resultCode != 2 || requestCode != 1) {
            return;
        }
        if (data == null) {
            return;
        }
        keyWord = data.getStringExtra("keyword");
        sendNet(true);
        sendNetBrand();
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_purchase_good;
    }


    @Override
    public PurchaseGoodArrPresenter initPresenter() {
        return new PurchaseGoodArrPresenter(getContext(), this, new PurchaseGoodArrModel());
    }

    /**
     * Launches with a brand only, with an empty category and keyword.
     */
    public static void startAction(Context context, String extra) {
        startAction(context, extra, "", "");
    }

    public static void startAction(Context context, String extra, String id, String keyword) {
        Intent intent = new Intent(context, PurchaseGoodListActivity.class);
        intent.putExtra("extra", extra);
        intent.putExtra("id", id);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }


    /**
     * Static since convert uses only the item, not the activity's state.
     */
    public static final class PurchaseGoodAdapter extends BaseTeaAdapter<PurchaseClassGoodGroomBean> {
        public PurchaseGoodAdapter(List<PurchaseClassGoodGroomBean> data, RecyclerView recyclerView) {
            super(R.layout.purchase_goods_list, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isPlaceHolder) {
            setLoadModule(isPlaceHolder, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseClassGoodGroomBean item) {
            //图片
            GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default, false,
                    DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivAdapterPurchaseGoodPic));

            //地址
            helper.setVisible(R.id.tvAdapterPurchaseGoodMarketPrice, false);
            // The text is cleared as well as hidden so a recycled row cannot keep another item's
            // address.
            if (StringUtils.isEmpty(item.address)) {
                helper.setVisible(R.id.tvAdapterPurchaseGoodAddress, false);
                helper.setText(R.id.tvAdapterPurchaseGoodAddress, "");
            } else {
                helper.setVisible(R.id.tvAdapterPurchaseGoodAddress, true);
                helper.setText(R.id.tvAdapterPurchaseGoodAddress, item.address);
            }

            //商品名字
            helper.setText(R.id.tvAdapterPurchaseGoodName, item.goods_name);

            //销量
            helper.setText(R.id.tvAdapterPurchaseGoodSalesVolume, "销量：" + item.salenum);

            //价格
            helper.setText(R.id.tvAdapterPurchaseGoodPrice, item.price);

            //零售价
            helper.setText(R.id.tvAdapterPurchaseGoodMarketPrice, "零售价 " + item.marketprice);


        }
    }

    /**
     * Not static because convert reads the activity's brandId to mark the chosen brand.
     */
    public final class BrandAdapter extends BaseTeaAdapter<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> {

        public BrandAdapter(List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_purchase_brand, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean isPlaceHolder) {
            setLoadModule(isPlaceHolder, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean item) {
            TextView tvSort = helper.getView(R.id.tvAdapterBrandList);
            // TextUtils.equals counts two nulls as equal, so with a null brandId any brand whose
            // brand_id is null is drawn as selected.
            if (TextUtils.equals(brandId, item.brand_id)) {
                tvSort.setSelected(true);
            } else {
                tvSort.setSelected(false);
            }
            helper.setText(R.id.tvAdapterBrandList, item.brand_name);
        }
    }
}
