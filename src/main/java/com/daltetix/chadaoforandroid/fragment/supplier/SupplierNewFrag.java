/*
 * Lists a store's newly added goods grouped by time and loads them page by page. getInstance
 * stores the store id in the arguments, initData reads it back, and parseData requests the first
 * page through the presenter. Load-more requests the following pages. Each success response is
 * flattened into one list of time header rows (type 0) and goods rows (type 1). NewGoodsAdapter
 * picks a layout for each row type and asks each item for its grid span.
 */
package com.daltetix.chadaoforandroid.fragment.supplier;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaMultiItemAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.NewGoodsBean;
import com.daltetix.chadaoforandroid.bean.PurchaseClassGoodGroomBean;
import com.daltetix.chadaoforandroid.bean.SupNewGoodsListBean;
import com.daltetix.chadaoforandroid.bean.SupplierNewGoodBean;
import com.daltetix.chadaoforandroid.fragment.base.RecyclerViewInit;
import com.daltetix.chadaoforandroid.fragment.main.gam.child.BaseLazyFrag;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.frag.supplier.SupplierNewModel;
import com.daltetix.chadaoforandroid.popup.PurchaseGoodDetailPopup;
import com.daltetix.chadaoforandroid.presenter.frag.supplier.SupplierNewPresenter;
import com.daltetix.chadaoforandroid.ui.purchase.GoodDetailActivity;
import com.daltetix.chadaoforandroid.view.frag.supplier.ISupplierNewView;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：上新
 */
public class SupplierNewFrag extends BaseLazyFrag<NewGoodsBean,
        SupplierNewFrag.NewGoodsAdapter, SupplierNewPresenter> implements ISupplierNewView {
    RecyclerView recyclerView;
    /**
     * Read from the "id" argument in initData; stays null if the fragment was built without
     * arguments.
     */
    private String storeId;
    private PurchaseGoodDetailPopup goodCartPopup;

    /**
     * Use this factory so the store id survives fragment recreation through the arguments Bundle.
     */
    public static Fragment getInstance(String storeId) {
        SupplierNewFrag fragment = new SupplierNewFrag();
        Bundle bundle = new Bundle();
        bundle.putString("id", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void parseContentView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    protected void parseData() {
        sendNet(true);
    }

    private void sendNet(boolean isOneCard) {
        // A refresh (true) restarts at page 1. Load-more (false) sends curPage as it currently
        // stands.
        this.isRefresh = isOneCard;
        if (isOneCard) curPage = 1;
        presenter.sendNetGetNewGood(getNetTag(), storeId, curPage);
    }

    @Override
    public void onNewGoodsSuccess(CommonResponse<SupplierNewGoodBean> body) {
        setStatus(0);
        // The base class uses hasMore to decide whether load-more keeps firing.
        hasMore = body.hasmore;
        parseList(body.datas.goods_list);
    }

    /**
     * 解析列表
     *
     * @param data List<SupNewGoodsListBean>
     */
    private void parseList(List<SupNewGoodsListBean> data) {
        // Flattens groups into rows. For example, a group with 2 goods followed by a group whose
        // goods_list is null gives [time, good, good]. The null group is skipped, header included.
        // A group with an empty list still adds its time header.
        List<NewGoodsBean> itemBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SupNewGoodsListBean listBean = data.get(i);
            List<PurchaseClassGoodGroomBean> goods_list = listBean.goods_list;
            if (goods_list == null) continue;
            NewGoodsBean timeBean = new NewGoodsBean();
            timeBean.time = listBean.time;
            // Type 0 selects the time layout and type 1 the goods layout, matching the addItemType
            // calls in the adapter constructor.
            timeBean.type = 0;
            itemBeans.add(timeBean);
            for (int j = 0; j < goods_list.size(); j++) {
                NewGoodsBean itemBean = new NewGoodsBean();
                itemBean.goodDetailBean = goods_list.get(j);
                itemBean.type = 1;
                itemBeans.add(itemBean);
            }
        }
        parseAdapter(itemBeans, recyclerView);
    }

    @Override
    protected SupplierNewPresenter initPresenter() {
        return new SupplierNewPresenter(getContext(), this, new SupplierNewModel());
    }

    @Override
    protected RecyclerViewInit getRecyclerViewInitClient() {
        return null;
    }

    @Override
    protected NewGoodsAdapter initAdapter(List<NewGoodsBean> netList) {
        NewGoodsAdapter adapter = new NewGoodsAdapter(netList);
        adapter.addChildClickViewIds(R.id.ivAdapterNewGoodAddShopCar);
        // Load-more passes false, so the current page number is kept rather than reset to 1.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            NewGoodsBean bean = (NewGoodsBean) adapter1.getItem(position);
            sendNetGoodDetail(bean);
        });
        return adapter;
    }

    /**
     * 请求商品详情
     */
    private void sendNetGoodDetail(NewGoodsBean good) {
        if (good == null) return;
        initPopup(good);
    }

    /**
     * 初始化弹窗
     */
    private void initPopup(NewGoodsBean good) {
        if (goodCartPopup == null) {
            goodCartPopup = new PurchaseGoodDetailPopup(getProxyActivity());
        }
        // Reads goodDetailBean, which is set only on type 1 rows built in parseList.
        goodCartPopup.setImageUrl(good.goodDetailBean.goods_image);
        goodCartPopup.sendGoodInfo(good.goodDetailBean.goods_commonid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (goodCartPopup != null) {
            goodCartPopup.onDestroy();
        }
    }

    @Override
    protected void initData() {
        // Without arguments storeId stays null, and it is still sent with each request.
        Bundle arguments = getArguments();
        if (arguments != null) {
            storeId = arguments.getString("id");
        }
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.layout_new_goods_frag;
    }

    @Override
    protected boolean getPageNet() {
        return true;
    }

    /**
     * 上新商品集合
     */
    public static final class NewGoodsAdapter extends
            BaseTeaMultiItemAdapter<NewGoodsBean, BaseViewHolder> implements GridSpanSizeLookup {

        public NewGoodsAdapter(List<NewGoodsBean> data) {
            // setGridSpanSizeLookup below lets a time header and a goods cell take different
            // widths in a grid layout.
            super(data, true, true, false);
            setGridSpanSizeLookup(this);
            addItemType(0, R.layout.adapter_new_goods_time);
            addItemType(1, R.layout.layout_list_item_nest_inner);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewGoodsBean item) {
            // Row types other than 0 and 1 are left unbound.
            switch (item.getItemType()) {
                case 0:
                    bindTime(helper, item);
                    break;
                case 1:
                    bindGood(helper, item.goodDetailBean);
                    break;
                default:
                    break;
            }
        }

        private void bindGood(BaseViewHolder helper, PurchaseClassGoodGroomBean item) {
            GlideUtil.glideDefaultLoader(getContext(), item.goods_image, false
                    , helper.getView(R.id.ivAdapterNewGoodPic));
            // The sales count is shown with the label 销量：(sales) placed in front.
            helper.setText(R.id.tvAdapterNewGoodVolume, "销量：" + item.goods_salenum);
            helper.setText(R.id.tvAdapterNewGoodAddress, item.address);
            helper.setText(R.id.tvAdapterNewGoodName, item.goods_name);
            helper.setText(R.id.tvAdapterNewGoodPrice, item.price);
            // A tap on the card opens the goods detail by goods_id. The cart icon opens the popup
            // by goods_commonid instead.
            helper.itemView.setOnClickListener(v -> GoodDetailActivity.startAction(getContext()
                    , item.goods_id, item.goods_image));
        }

        private void bindTime(BaseViewHolder helper, NewGoodsBean item) {
            helper.setText(R.id.tvAdapterNewGoodsTime, item.time);
        }

        @Override
        public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
            // The span is read from the row bean itself, so the width of each row type is set by
            // NewGoodsBean rather than by this adapter.
            return getItem(position).getSpanSize();
        }
    }
}
