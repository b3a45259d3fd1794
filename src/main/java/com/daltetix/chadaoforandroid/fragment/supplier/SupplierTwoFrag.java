/*
 * Lists a store's goods, sorted by a radio group of criteria plus a price button that toggles
 * between ascending and descending. Every criteria change or price tap reloads from page 1 through
 * sendNet, which passes storeId, type, order and page to the presenter. Results come back in
 * onGoodSuccess and go to parseAdapter. Tapping a row opens the goods detail screen. Tapping its
 * cart icon opens a reusable purchase popup that is destroyed with the view.
 */
package com.daltetix.chadaoforandroid.fragment.supplier;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodBean;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodGroomBean;
import com.daltetix.chadaoforandroid.fragment.base.RecyclerViewInit;
import com.daltetix.chadaoforandroid.fragment.main.gam.child.BaseLazyFrag;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.purchase.SupplierGoodListModel;
import com.daltetix.chadaoforandroid.popup.PurchaseGoodDetailPopup;
import com.daltetix.chadaoforandroid.presenter.purchase.SupplierGoodListPresenter;
import com.daltetix.chadaoforandroid.ui.purchase.GoodDetailActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.purchase.ISupplierGoodListView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterRadioButton;

import java.util.List;

public class SupplierTwoFrag extends BaseLazyFrag<PurchaseClassGoodGroomBean, SupplierTwoFrag.ShopDetailAllGoodsAdapter, SupplierGoodListPresenter> implements ISupplierGoodListView, RadioGroup.OnCheckedChangeListener {

    RecyclerView recyclerView;
    private boolean isPageNet = true;
    /**
     * Price sort direction sent with the request: "1" or "0" after a price tap, and empty after
     * any other criterion is chosen.
     */
    String order = "";
    /**
     * Created on the first cart tap and reused for later taps until onDestroyView.
     */
    private PurchaseGoodDetailPopup goodCartPopup;
    /**
     * 新品 ->1
     * 按价格 ->2
     * 历史销量 ->3
     * 收藏 ->4
     * 人气 ->5
     */
    String type = "1";

    /**
     * Stays null if the fragment has no arguments; otherwise it holds the "id" passed to
     * getInstance.
     */
    private String storeId;

    public static Fragment getInstance(String id) {
        Fragment fragment = new SupplierTwoFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getPageNet() {
        return isPageNet;
    }

    @Override
    protected void parseContentView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        rbSupplierNewGood = view.findViewById(R.id.rbSupplierNewGood);
        rbSupplierGoodPrice = view.findViewById(R.id.rbSupplierGoodPrice);
        rbSupplierGoodSale = view.findViewById(R.id.rbSupplierGoodSale);
        rbSupplierGoodCollect = view.findViewById(R.id.rbSupplierGoodCollect);
        rbSupplierGoodHumanQi = view.findViewById(R.id.rbSupplierGoodHumanQi);
        rgSupplierGoodList = view.findViewById(R.id.rgSupplierGoodList);
        initListener();
    }

    RadioButton rbSupplierNewGood;
    ImageCenterRadioButton rbSupplierGoodPrice;
    RadioButton rbSupplierGoodSale;
    RadioButton rbSupplierGoodCollect;
    RadioButton rbSupplierGoodHumanQi;
    RadioGroup rgSupplierGoodList;

    private void initListener() {
        rgSupplierGoodList.setOnCheckedChangeListener(this);
        // The price button gets its own click listener, so every tap reaches initClick, where the
        // direction toggles.
        rbSupplierGoodPrice.setOnClickListener(this);
    }

    /**
     * Price toggle state: 0 means the next tap sorts up, 1 means the next tap sorts down.
     */
    private int tag = 0;

    /**
     * Bounds are set to the drawable's own size before it is placed at the end of the button, so
     * setCompoundDrawables can draw it.
     */
    private void priceImage(int resId) {
        Drawable drawable = Utils.getDrawableResource(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        rbSupplierGoodPrice.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Choosing any criterion clears the price sort: toggle back to 0, neutral arrow, empty
        // order. The next price tap therefore starts with ascending.
        tag = 0;
        priceImage(R.drawable.sort_button_price);
        order = "";
        switch (checkedId) {
            case R.id.rbSupplierGoodCollect:
                type = "4";
                break;
            case R.id.rbSupplierGoodHumanQi:
                type = "5";
                break;
            case R.id.rbSupplierGoodSale:
                type = "3";
                break;
            case R.id.rbSupplierNewGood:
                type = "1";
                break;
            default:
                break;
        }
        sendNet(true);
    }

    @Override
    protected void initClick(View view) {
        // Only the price button is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.rbSupplierGoodPrice:
                changePriceState();
                break;
            default:
                break;
        }
    }

    /**
     * A worked sequence: first tap sets tag 1, shows the up arrow and sends order "1"; second tap
     * sets tag 0, shows the down arrow and sends order "0"; a third tap goes up again.
     */
    private void changePriceState() {
        if (tag == 0) {
            tag = 1;
            priceImage(R.drawable.sort_button_price_up);
            order = "1";
        } else {
            tag = 0;
            priceImage(R.drawable.sort_button_price_down);
            order = "0";
        }
        // A price tap always switches the criterion to "2", whichever radio button was checked
        // before.
        type = "2";
        sendNet(true);
    }

    @Override
    protected void parseData() {
        isPageNet = true;
        sendNet(true);
    }

    /**
     * A refresh resets curPage to 1; load-more passes false and keeps the current page with the
     * same type and order.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        // The two empty strings and the final false are sent unchanged on every request.
        presenter.sendNetGetGoodList(getNetTag("goods"), storeId, type, "", order, "", curPage, false);
    }

    @Override
    public void onGoodSuccess(CommonResponse<PurchaseClassGoodBean> info) {
        setStatus(0);
        // The server's hasmore is stored before parseAdapter, which consumes it.
        hasMore = info.hasmore;
        List<PurchaseClassGoodGroomBean> goods_list = info.datas.goods_list;
        parseAdapter(goods_list, recyclerView);
    }

    @Override
    protected ShopDetailAllGoodsAdapter initAdapter(List<PurchaseClassGoodGroomBean> list) {
        ShopDetailAllGoodsAdapter adapter = new ShopDetailAllGoodsAdapter(list, recyclerView);
        // Only the cart icon is a child click target; a tap on the rest of the row goes to the
        // item listener set in convert.
        adapter.addChildClickViewIds(R.id.ivAdapterPurchaseGoodAddShopCar);
        // Load-more does not change isPageNet, unlike parseData.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            PurchaseClassGoodGroomBean good = (PurchaseClassGoodGroomBean) adapter1.getItem(position);
            sendNetGoodDetail(good);
        });
        return adapter;
    }

    /**
     * A null item, for example a position with no data, opens nothing.
     */
    private void sendNetGoodDetail(PurchaseClassGoodGroomBean bean) {
        if (bean == null) {
            return;
        }
        initPopup(bean);
    }

    private void initPopup(PurchaseClassGoodGroomBean bean) {
        // A single popup instance is built on first use. Each tap only swaps its image and asks it
        // to load the chosen goods by goods_commonid.
        if (goodCartPopup == null) {
            goodCartPopup = new PurchaseGoodDetailPopup(getProxyActivity());
        }
        goodCartPopup.setImageUrl(bean.goods_image);
        goodCartPopup.sendGoodInfo(bean.goods_commonid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the popup together with the view, since it was built on the hosting activity.
        if (goodCartPopup != null) {
            goodCartPopup.onDestroy();
        }
    }

    /**
     * Binds a goods row from layout purchase_goods_list. The address and market-price views are
     * hidden, and a tap on the row opens the detail screen.
     */
    public static final class ShopDetailAllGoodsAdapter extends BaseTeaAdapter<PurchaseClassGoodGroomBean> {

        public ShopDetailAllGoodsAdapter(List<PurchaseClassGoodGroomBean> list, RecyclerView list_view) {
            super(R.layout.purchase_goods_list, list, list_view, true);
        }

        @Override
        protected void convert(BaseViewHolder holder, PurchaseClassGoodGroomBean item) {
            GlideUtil.glideDefaultLoader(getContext(), item.goods_image, false, (ImageView) holder.getView(R.id.ivAdapterPurchaseGoodPic));
            holder.setText(R.id.tvAdapterPurchaseGoodName, item.goods_name);
            holder.setText(R.id.tvAdapterPurchaseGoodSalesVolume, "销量：" + item.goods_salenum);
            holder.setVisible(R.id.tvAdapterPurchaseGoodAddress, false);
            holder.setText(R.id.tvAdapterPurchaseGoodPrice, item.price);
            holder.setVisible(R.id.tvAdapterPurchaseGoodMarketPrice, false);
            // The listener is set again on each bind, so a recycled view always opens the goods
            // now bound to it.
            holder.itemView.setOnClickListener(v -> GoodDetailActivity.startAction(getContext(), item.goods_id, item.goods_image));
        }

        @Override
        protected void initLoadModule(boolean isFirst) {
            setLoadModule(isFirst, true, false);
        }
    }

    @Override
    protected SupplierGoodListPresenter initPresenter() {
        return new SupplierGoodListPresenter(getProxyActivity(), this, new SupplierGoodListModel());
    }

    @Override
    protected void initData() {
        // Reads the store id that getInstance stored under "id".
        Bundle bundle = getArguments();
        if (bundle != null) {
            storeId = bundle.getString("id");
        }
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.frag_supplier_two;
    }

    @Override
    protected RecyclerViewInit getRecyclerViewInitClient() {
        return null;
    }
}
