/*
 * Shows a paged list of goods matching a search keyword, optionally narrowed to one shop, with
 * their image, name, serial and storage. The keyword first comes from the launch intent written by
 * startAction, and can later be replaced from the search box. A shop can be picked from a dialog
 * whose list is fetched once and then cached. Every change of keyword or shop goes through
 * sendNet(true), which restarts at page 1 and asks the presenter for goods. The presenter answers
 * in onGoodsSuccess, which passes the list to parseAdapter, while scrolling to the end calls
 * sendNet(false) for further pages.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodsManOBJ;
import com.daltetix.chadaoforandroid.bean.GoodsOBJ;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.model.main.stock.StockAllotSearchDetailModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockAllotSearchDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.main.stock.IStockAllotSearchDetailView;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;

import java.util.List;
import java.util.Objects;

public class StockAllotSearchDetailActivity extends BaseAdapterActivity
        <GoodsOBJ, StockAllotSearchDetailPresenter, StockAllotSearchDetailActivity.StockQueryGoodAdapter>
        implements IStockAllotSearchDetailView {

    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.recyclerView)
    GlideStateRecyclerView recyclerView;
    @BindView(R.id.tvChoiceStore)
    TextView tvChoiceStore;

    /**
     * Starts as "0", the same shop_id that onStoresSuccess gives the added first store entry, so
     * the first load and picking that entry send the same shop filter.
     */
    private String mShopId = "0";
    private StoreListDialog storeDialog;
    /**
     * Stays null until the first onStoresSuccess, and initClick uses that null to decide whether
     * stores still have to be fetched.
     */
    private List<StoreAllBean> storeList;

    /**
     * Holds the "keyword" intent extra, which is null if the activity was started without it, and
     * is overwritten by searchResult.
     */
    private String keyWord;

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_allot_search_detail;
    }

    @Override
    public StockAllotSearchDetailPresenter initPresenter() {
        return new StockAllotSearchDetailPresenter(getContext(), this, new StockAllotSearchDetailModel());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected StockAllotSearchDetailActivity.StockQueryGoodAdapter initAdapter(List<GoodsOBJ> list) {
        StockAllotSearchDetailActivity.StockQueryGoodAdapter adapter = new StockAllotSearchDetailActivity.StockQueryGoodAdapter(list, recyclerView);
        // Load more keeps the current curPage instead of resetting it, and requireNonNull throws
        // if the adapter was built without a load-more module.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        return adapter;
    }

    @Override
    protected void initData() {
        // The intent must be read before the first request, or that request would go out with a
        // null keyword.
        parseIntent();
        sendNet(true);
    }

    private void parseIntent(){
        Intent intent = getIntent();
        keyWord = intent.getStringExtra("keyword");
    }

    /**
     * Sets the inherited isRefresh and curPage fields before the request, so a refresh always asks
     * for page 1 while load more sends whatever curPage already holds.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh=isRefresh;
        if (isRefresh) curPage=1;
        presenter.sendNetGoods(getNetTag(), mShopId,keyWord, String.valueOf(curPage));
    }

    @Override
    public void onGoodsSuccess(CommonResponse<GoodsManOBJ> data) {
        hasMore=data.hasmore;
        parseAdapter(data.datas.good_list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            //点击键盘上的搜索按钮时触发
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                searchResult();
            }
            return false;
        });
        tvChoiceStore.setOnClickListener(this);
    }



    /**
     * Replaces the launch keyword with the box text and reloads from page 1, keeping the shop
     * already chosen.
     */
    private void searchResult(){
        keyWord = Utils.getData(etSearch);
        sendNet(true);
    }

    @Override
    protected void initClick(View view) {
        if (view.getId() == R.id.tvChoiceStore) {
            if (storeList == null) {
                presenter.sendNetStores(getNetTag());
            } else {
                showStoreDialog(storeList);
            }
        }
    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> storeList) {
        // Inserts an entry at index 0 with shop_id "0", marked as chosen, into the list from the
        // presenter; since that list is cached and only fetched while storeList is null, the entry
        // is added once.
        StoreAllBean storeAllBean = new StoreAllBean();
        storeAllBean.shop_id = "0";
        storeAllBean.shop_name = "全部店铺";
        storeAllBean.isChoose = true;
        storeList.add(0, storeAllBean);
        this.storeList = storeList;
        showStoreDialog(storeList);
    }

    private void showStoreDialog(List<StoreAllBean> storeList) {
        // The dialog is built once, from the list it first receives, and later calls only show it
        // again; picking a shop stores its id, shows its name and reloads page 1 with the current
        // keyword.
        if (storeDialog == null) {
            storeDialog = new StoreListDialog(getContext(), storeList, 0);
            storeDialog.setListener(storeAllBean -> {
                mShopId = storeAllBean.shop_id;
                tvChoiceStore.setText(storeAllBean.shop_name);
                sendNet(true);
            });
        }
        storeDialog.show();
    }

    public static void startAction(Context context,String keyWord){
        Intent intent = new Intent(context,StockAllotSearchDetailActivity.class);
        // The extra key must match the one parseIntent reads, or the first search runs without a
        // keyword.
        intent.putExtra("keyword",keyWord);
        ActivityCompat.startActivity(context,intent,null);
    }

    /**
     * Binds each GoodsOBJ into item_query_good: the image with a placeholder drawable, then name,
     * serial and storage, each formatted with a fixed label.
     */
    public static class StockQueryGoodAdapter extends BaseTeaAdapter<GoodsOBJ> {

        public StockQueryGoodAdapter(@Nullable List<GoodsOBJ> data, RecyclerView recyclerView) {
            super(R.layout.item_query_good, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean isLoad) {
            setLoadModule(isLoad, true, false);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GoodsOBJ item) {
            //图
            GlideUtil.glidePlaceHolder(getContext(), item.image, R.drawable.home_scroll_default, false,
                    DiskCacheStrategy.AUTOMATIC, helper.getView(R.id.ivItemNewChooseGoodsPic));
            //商品名称
            helper.setText(R.id.ivItemNewChooseGoodsName, item.good_name);
            //商品货号
            helper.setText(R.id.ivItemNewChooseGoodsARTNO, String.format("商品货号：%s", item.goods_serial));
            //库存
            helper.setText(R.id.ivItemNewChooseGoodsStorage, String.format("库存：%s", item.goods_storage));
        }
    }

}
