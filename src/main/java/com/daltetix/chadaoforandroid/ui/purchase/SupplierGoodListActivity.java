/*
 * Lists one supplier's goods page by page in a RecyclerView, with radio buttons for the sort mode
 * and a price button that toggles ascending and descending. The stcId and keyword come from the
 * intent, while the store id is read from MMKV, where SupplierDetailActivity saved it. Every
 * change of sort or keyword resets to page 1 through sendNet(true); load-more calls sendNet(false)
 * and keeps curPage. The presenter returns pages to onGoodSuccess, which hands them to
 * parseAdapter. Tapping a row opens the goods detail screen, and a row's cart icon opens a
 * reusable goods popup.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodBean;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodGroomBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.SupplierGoodListModel;
import com.daltetix.chadaoforandroid.popup.PurchaseGoodDetailPopup;
import com.daltetix.chadaoforandroid.presenter.purchase.SupplierGoodListPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.search.SearchActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.view.purchase.ISupplierGoodListView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterRadioButton;

import java.util.List;

/**
 * 供货商商品列表
 */
public class SupplierGoodListActivity extends BaseAdapterActivity<PurchaseClassGoodGroomBean, SupplierGoodListPresenter, SupplierGoodListActivity.SupplierGoodAdapter> implements RadioGroup.OnCheckedChangeListener
        , ISupplierGoodListView {

    @BindView(R.id.rbSupplierNewGood)
    RadioButton rbSupplierNewGood;
    @BindView(R.id.etSearch)
    AppCompatTextView etSearch;
    @BindView(R.id.rgSupplierGoodList)
    RadioGroup rgSupplierGoodList;
    @BindView(R.id.rbSupplierGoodSale)
    RadioButton rbSupplierGoodSale;
    @BindView(R.id.rbSupplierGoodPrice)
    ImageCenterRadioButton rbSupplierGoodPrice;
    @BindView(R.id.rbSupplierGoodHumanQi)
    RadioButton rbSupplierGoodHumanQi;
    @BindView(R.id.rbSupplierGoodCollect)
    RadioButton rbSupplierGoodCollect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected SupplierGoodAdapter initAdapter(List<PurchaseClassGoodGroomBean> data) {
        SupplierGoodAdapter adapter = new SupplierGoodAdapter(data, recyclerView);
        // Load more keeps the current page number instead of resetting it, so the presenter
        // receives isRefresh false.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        // Only the add-to-cart icon is registered as a child click, so this listener handles that
        // icon, while the row itself opens GoodDetailActivity.
        adapter.addChildClickViewIds(R.id.ivAdapterPurchaseGoodAddShopCar);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            PurchaseClassGoodGroomBean item = (PurchaseClassGoodGroomBean) adapter1.getItem(position);
            sendNetGoodDetail(item);
        });
        return adapter;
    }

    private PurchaseGoodDetailPopup goodCartPopup;

    private void sendNetGoodDetail(PurchaseClassGoodGroomBean item) {
        if (item == null) return;
        initPopup(item);
    }

    private void initPopup(PurchaseClassGoodGroomBean item) {
        // One popup is created lazily and reused for every row; each call swaps in the row's image
        // and asks the popup to load the goods info by goods_commonid.
        if (goodCartPopup == null) goodCartPopup = new PurchaseGoodDetailPopup(getContext());
        goodCartPopup.setImageUrl(item.goods_image);
        goodCartPopup.sendGoodInfo(item.goods_commonid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup outlives single clicks, so it is released together with the activity.
        if (goodCartPopup != null) goodCartPopup.onDestroy();
    }

    /**
     * Value of the "id" extra, sent as stcId in every list request.
     */
    String stcId = "";

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    String keyword = "";

    private String storeId;

    private void parseIntent() {
        Intent intent = getIntent();
        stcId = intent.getStringExtra("id");
        // The store id is not in the intent; it comes from the "store_id" key written by
        // SupplierDetailActivity, so it reflects the last supplier opened there.
        storeId = MmkvUtil.gainStr("store_id");
        // Holds the name passed to startAction; a search result replaces it in onActivityResult.
        keyword = intent.getStringExtra("keyword");
    }

    /**
     * 排序 order
     * <p>
     * 升序=1，降序=0
     */
    String order = "";
    /**
     * Sort mode sent with each request: "1" new goods, "2" price, "3" sales, "4" collections, "5"
     * popularity, as set in onCheckedChanged and changePriceState.
     */
    String type = "1";
    /**
     * Price direction toggle: 0 means the next price tap sorts ascending and 1 means it sorts
     * descending; any radio change resets it to 0.
     */
    private int tag = 0;

    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Only a refresh resets curPage; a load-more request sends whatever page the base class
        // holds.
        if (this.isRefresh) curPage = 1;
        presenter.sendNetGetGoodList(getNetTag("good"), storeId, type, stcId, order, keyword, curPage, this.isRefresh);
    }

    @Override
    public void onGoodSuccess(CommonResponse<PurchaseClassGoodBean> data) {
        // hasMore is updated before the list is passed on, so it is current when parseAdapter
        // runs.
        this.hasMore = data.hasmore;
        parseAdapter(data.datas.goods_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        etSearch.setOnClickListener(this);
        rgSupplierGoodList.setOnCheckedChangeListener(this);
        rbSupplierGoodPrice.setOnClickListener(this);
    }

    private void priceImage(int resId) {
        Drawable drawableResource = Utils.getDrawableResource(resId);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic size first.
        drawableResource.setBounds(0, 0, drawableResource.getIntrinsicWidth(), drawableResource.getIntrinsicHeight());
        rbSupplierGoodPrice.setCompoundDrawables(null, null, drawableResource, null);
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.etSearch:
                SearchActivity.startActionForResult(getActivity(), 0);
                break;
            case R.id.rbSupplierGoodPrice:

                changePriceState();

                break;
        }
    }

    private void changePriceState() {
        // Trace: the first tap sets tag 1, the up arrow and order "1" (ascending). The second sets
        // tag 0, the down arrow and order "0". The third is ascending again.
        if (tag == 0) {
            tag = 1;
            priceImage(R.drawable.sort_button_price_up);
            order = "1";
        } else {
            tag = 0;
            priceImage(R.drawable.sort_button_price_down);
            order = "0";
        }
        // Price sort is its own type, and the radio selection is not changed here, so a later
        // radio change switches the type back and clears order.
        type = "2";
        sendNet(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clears the price sort first, so choosing sales, popularity, collections or new goods
        // always sends order "" and shows the neutral price icon.
        onCheckedChanged();
        switch (checkedId) {
            case R.id.rbSupplierGoodSale://销量
                type = "3";
                break;
            case R.id.rbSupplierGoodHumanQi://人气
                type = "5";
                break;
            case R.id.rbSupplierGoodCollect://收藏
                type = "4";
                break;
            case R.id.rbSupplierNewGood://新品
                type = "1";
                break;
        }
        // An id outside the four cases keeps the previous type but still refreshes from page 1.
        sendNet(true);
    }

    private void onCheckedChanged() {
        tag = 0;
        priceImage(R.drawable.sort_button_price);
        order = "";
    }

    /**
     * 点击右边按钮回调
     */
    @Override
    protected void clickIvRight() {
        PurchaseGoodCarActivity.startAction(getContext());
    }

    @Override
    protected int getRightImSource() {
        return R.drawable.purchase_car_right_pic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a search result with request code 1 and result code 2 is handled; other results are
        // ignored.
        if (resultCode == 2 && requestCode == 1) {//供货商搜索

            if (data == null) return;
            keyword = data.getStringExtra("keyword");
            // setChecked on an already checked button fires no change callback, so the refresh is
            // sent directly. Otherwise, checking the button triggers onCheckedChanged, which sets
            // type "1", clears the price sort and refreshes.
            if (rbSupplierNewGood.isChecked()) sendNet(true);
            else rbSupplierNewGood.setChecked(true);
        }
    }

    @Override
    public SupplierGoodListPresenter initPresenter() {
        return new SupplierGoodListPresenter(getContext(), this, new SupplierGoodListModel());
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_supplier_good_info;
    }

    /**
     * key goes under "id" and name under "keyword"; parseIntent reads both.
     */
    public static void startAction(Context context, String key, String name) {
        Intent intent = new Intent(context, SupplierGoodListActivity.class);
        intent.putExtra("id", key);
        intent.putExtra("keyword", name);
        ActivityCompat.startActivity(context, intent, null);
    }

    public static class SupplierGoodAdapter extends BaseTeaAdapter<PurchaseClassGoodGroomBean> {
        public SupplierGoodAdapter(List<PurchaseClassGoodGroomBean> data, RecyclerView recyclerView) {
            super(R.layout.purchase_goods_list, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isCanLoadMore) {
            setLoadModule(isCanLoadMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder holder, PurchaseClassGoodGroomBean item) {
            GlideUtil.glideDefaultLoader(getContext(), item.goods_image, false, (ImageView) holder.getView(R.id.ivAdapterPurchaseGoodPic));

            // The text is cleared as well as hidden because holders are recycled and would
            // otherwise keep an earlier row's address.
            if (StringUtils.isEmpty(item.address)) {
                holder.setVisible(R.id.tvAdapterPurchaseGoodAddress, false);
                holder.setText(R.id.tvAdapterPurchaseGoodAddress, "");
            } else {
                holder.setVisible(R.id.tvAdapterPurchaseGoodAddress, true);
                holder.setText(R.id.tvAdapterPurchaseGoodAddress, item.address);
            }
            holder.setText(R.id.tvAdapterPurchaseGoodName, item.goods_name);
            // salenum is used when present; otherwise goods_salenum is shown.
            if (StringUtils.isEmpty(item.salenum))
                holder.setText(R.id.tvAdapterPurchaseGoodSalesVolume, "销量：" + item.goods_salenum);
            else
                holder.setText(R.id.tvAdapterPurchaseGoodSalesVolume, "销量：" + item.salenum);

            holder.setText(R.id.tvAdapterPurchaseGoodPrice, item.price);

            // An empty marketprice falls back to goods_marketprice formatted with
            // NumberUtil.getCurrency; a present one is shown as given.
            if (StringUtils.isEmpty(item.marketprice)) {
                holder.setText(R.id.tvAdapterPurchaseGoodMarketPrice, "零售价 " + NumberUtil.getCurrency(item.goods_marketprice));
            } else {
                holder.setText(R.id.tvAdapterPurchaseGoodMarketPrice, "零售价 " + item.marketprice);
            }
            // Set on each bind so a recycled row opens the item it currently shows.
            holder.itemView.setOnClickListener(v -> GoodDetailActivity.startAction(getContext(), item.goods_id, item.goods_image));
        }
    }
}
