/*
 * Shows a supplier's shop page: a header of goods-class tiles in a flow layout above a list of
 * goods. The fragment never fetches anything itself, since parseData is empty and getPageNet
 * returns false. The owner must call setData after the views are parsed, because setData returns
 * early while flowLayout is still null. setData fills the class tiles and passes the goods to
 * parseAdapter. The header is attached when initAdapter builds the adapter. The add-to-cart icon
 * on a row opens one purchase popup, which is kept and reused across taps and destroyed with the
 * view.
 */
package com.daltetix.chadaoforandroid.fragment.supplier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.SupplierDetailBean;
import com.daltetix.chadaoforandroid.fragment.base.RecyclerViewInit;
import com.daltetix.chadaoforandroid.fragment.main.gam.child.BaseLazyFrag;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.popup.PurchaseGoodDetailPopup;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.purchase.GoodDetailActivity;
import com.daltetix.chadaoforandroid.ui.purchase.SupplierGoodListActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.widget.flow.FlowLayout;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.List;

/**
 * description ：供应商店铺
 */
public class SupplierIndexFrag extends BaseLazyFrag<SupplierDetailBean.GoodsListBean,
        SupplierIndexFrag.ShopDetailGoodsAdapter, BasePresenter> {

    GlideStateRecyclerView recyclerView;
    private View headView;
    private FlowLayout flowLayout;
    /**
     * Created lazily on the first add-to-cart tap and then reused, so each tap reloads the same
     * popup instead of building a new one.
     */
    private PurchaseGoodDetailPopup goodCartPopup;

    public static SupplierIndexFrag getInstance() {
        return new SupplierIndexFrag();
    }

    @Override
    protected void parseContentView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        // The header is inflated here, before any adapter exists, so that initAdapter finds
        // headView non-null and attaches it.
        parseHeadView();
    }

    /**
     * 解析headView
     */
    private void parseHeadView() {
        // The third argument, false, lets the recycler view supply layout params without adding
        // the header to it, because the adapter adds the header itself as a header view.
        headView = LayoutInflater.from(getProxyActivity())
                .inflate(R.layout.head_supplier_index_layout, recyclerView, false);
        flowLayout = headView.findViewById(R.id.supplierFlow);
    }

    @Override
    protected void parseData() {

    }

    @Override
    protected RecyclerViewInit getRecyclerViewInitClient() {
        return null;
    }

    @Override
    protected ShopDetailGoodsAdapter initAdapter(List<SupplierDetailBean.GoodsListBean> netList) {
        ShopDetailGoodsAdapter adapter = new ShopDetailGoodsAdapter(netList, recyclerView);
        adapter.addChildClickViewIds(R.id.ivAdapterPurchaseGoodAddShopCar);

        // Only the add-to-cart icon registered above reaches this listener; a tap anywhere else on
        // the row is handled by the row click set in convert.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            SupplierDetailBean.GoodsListBean good = (SupplierDetailBean.GoodsListBean)
                    adapter1.getItem(position);
            sendNetGoodDetail(good);
        });
        // With this enabled, the class header stays visible even when the goods list is empty.
        adapter.setHeaderWithEmptyEnable(true);
        // If the content view has not been parsed yet, the adapter is built without the header.
        if (headView != null) {
            adapter.addHeaderView(headView);
        }

        return adapter;
    }

    /**
     * 请求商品详情
     */
    private void sendNetGoodDetail(SupplierDetailBean.GoodsListBean good) {
        if (good == null) return;
        initPopup(good);
    }

    /**
     * 初始化弹窗
     */
    private void initPopup(SupplierDetailBean.GoodsListBean good) {
        if (goodCartPopup == null) {
            goodCartPopup = new PurchaseGoodDetailPopup(getProxyActivity());
        }
        goodCartPopup.setImageUrl(good.goods_image);
        goodCartPopup.sendGoodInfo(good.goods_commonid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup exists only if a cart icon was tapped while this view was alive.
        if (goodCartPopup != null) {
            goodCartPopup.onDestroy();
        }
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.layout_recycler;
    }

    @Override
    protected boolean getPageNet() {
        return false;
    }

    @Override
    protected void initData() {
        // Sets status 0 once at start-up, since no request of this fragment's own will later set
        // it.
        setStatus(0);
    }

    public void setData(SupplierDetailBean shopDetail) {

        // Calls made before parseContentView are dropped, and the goods list is not set either.
        if (flowLayout == null) return;
        // Tiles from an earlier call are cleared first, so repeated calls do not pile up
        // duplicates. The visibility is changed only when the new class list has entries.
        flowLayout.removeAllViews();
        final List<SupplierDetailBean.GoodsClassListBean> class_list = shopDetail.goods_class_list;
        if (class_list != null && class_list.size() != 0) {
            flowLayout.setVisibility(View.VISIBLE);
            setGoodsClassAdapter(class_list);
        }

        // Goods are handed to the base class even when the class list is empty or null.
        parseAdapter(shopDetail.goods_list, recyclerView);
    }

    /**
     * 解析商品类别数据
     */
    private void setGoodsClassAdapter(List<SupplierDetailBean.GoodsClassListBean> class_list) {
        int width = SizeUtils.dp2px(4);
        // Three tiles per row with four 4dp gaps: two at the edges and two between. For a
        // 1080px-wide screen at density 3, a gap is 12px, so each tile is (1080 - 48) / 3 = 344px.
        int itemWidth = (Utils.getScreenWidth() - width * 4) / 3;
        for (final SupplierDetailBean.GoodsClassListBean bean : class_list) {
            TextView item = (TextView) LayoutInflater.from(getProxyActivity())
                    .inflate(R.layout.adapter_goods_class, flowLayout, false);
            ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
            layoutParams.width = itemWidth;
            item.setText(bean.stc_name);
            // The width set on the params from the inflated layout is passed on, so every tile
            // gets the computed third of the row.
            flowLayout.addView(item, layoutParams);
            // A debouncing listener ignores rapid repeat taps, so a double tap opens the class
            // goods list only once.
            item.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    SupplierGoodListActivity.startAction(getProxyActivity(),
                            bean.stc_id, "");
                }
            });
        }
    }

    /**
     * 商品列表
     */
    public static final class ShopDetailGoodsAdapter extends BaseTeaAdapter<SupplierDetailBean.GoodsListBean> {

        public ShopDetailGoodsAdapter(List<SupplierDetailBean.GoodsListBean> data
                , RecyclerView recyclerView) {
            super(R.layout.purchase_goods_list, data, recyclerView, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, SupplierDetailBean.GoodsListBean item) {
            GlideUtil.glideDefaultLoader(getContext(), item.goods_image, false
                    , helper.getView(R.id.ivAdapterPurchaseGoodPic));
            helper.setText(R.id.tvAdapterPurchaseGoodName, item.goods_name);
            // Sales volume, address and market price are hidden on every row, because this list
            // shows only the picture, name and price.
            helper.setVisible(R.id.tvAdapterPurchaseGoodSalesVolume, false);
            helper.setVisible(R.id.tvAdapterPurchaseGoodAddress, false);
            helper.setText(R.id.tvAdapterPurchaseGoodPrice, item.price);
            helper.setVisible(R.id.tvAdapterPurchaseGoodMarketPrice, false);
            // A tap on the row body opens the goods detail with goods_id. The cart icon instead
            // uses goods_commonid through the popup.
            helper.itemView.setOnClickListener(v -> GoodDetailActivity.startAction(getContext()
                    , item.goods_id, item.goods_image));
        }

        @Override
        protected void initLoadModule(boolean liveEnable) {
            //禁用下拉，和点击数据
            setLoadModule(liveEnable, false, false);
        }
    }
}
