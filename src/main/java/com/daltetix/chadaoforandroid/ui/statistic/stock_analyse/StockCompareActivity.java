/*
 * Lists a store's goods for the stock comparison screen page by page and shows a goods-name popup
 * beside a tapped row. initData takes the store id from the intent and requests page one. The
 * adapter's load-more listener then requests further pages for the same store. onGoodsSuccess
 * records whether more pages remain and hands the goods list to the inherited parseAdapter. One
 * popup is built in initView, reused for every tap and dismissed when the activity is destroyed.
 */
package com.daltetix.chadaoforandroid.ui.statistic.stock_analyse;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.StockRankAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.GoodAnalyseResultBean;
import com.daltetix.chadaoforandroid.bean.StatisticStockGoodsObj;
import com.daltetix.chadaoforandroid.model.statistic.stock_analyse.StockCompareModel;
import com.daltetix.chadaoforandroid.popup.GoodsNamePopupWindow;
import com.daltetix.chadaoforandroid.presenter.statistic.stock_analyse.StockComparePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.view.statistic.stock_analyse.IStockCompareView;

import java.util.List;
import java.util.Objects;

/**
 * <pre>
 *     desc   : 进销存比较
 * </pre>
 */
public class StockCompareActivity extends BaseAdapterActivity<StatisticStockGoodsObj, StockComparePresenter, StockRankAdapter> implements
        IStockCompareView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set only from the shop_id extra; this screen offers no way to change it.
     */
    private String mShopId;//门店id
    /**
     * Created in initView, so clickItem depends on initView having run before any row can be
     * tapped.
     */
    private GoodsNamePopupWindow popupWindow;

    public static void startAction(Context context, String shopId) {
        Intent intent = new Intent(context, StockCompareActivity.class);
        intent.putExtra("shop_id", shopId);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_compare;
    }

    @Override
    protected StockRankAdapter initAdapter(List<StatisticStockGoodsObj> datas) {
        StockRankAdapter adapter = new StockRankAdapter(datas, recyclerView);

        // requireNonNull throws a NullPointerException if the adapter has no load-more module,
        // before the cast is attempted.
        Object o = adapter.getLoadMoreModule();
        Objects.requireNonNull(o);
        ((BaseLoadMoreModule) o)
                .setOnLoadMoreListener(() -> sendNet(false));

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            clickItem((StatisticStockGoodsObj) adapter1.getItem(position), view);
        });

        return adapter;
    }

    /**
     * Closes a popup still open for an earlier row before showing it for this one, passing the
     * row's width as the offset.
     */
    private void clickItem(StatisticStockGoodsObj item, View view) {
        dismissPopupWindow();
        popupWindow.setGoodsName(item.good_name);
        popupWindow.showLocation(view, Gravity.START | Gravity.TOP, view.getWidth());
    }

    @Override
    protected void initView() {
        popupWindow=new GoodsNamePopupWindow(getContext());
    }

    @Override
    protected void initData() {
        parseIntent();
        sendNet(true);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        String shopId = intent.getStringExtra("shop_id");
        mShopId = shopId;
    }

    private void sendNet(boolean refresh) {
        // A refresh resets curPage to 1; a load-more call sends curPage as it stands.
        isRefresh = refresh;
        if (refresh) {
            curPage = 1;
        }
        presenter.sendNet(getNetTag(), mShopId, curPage);
    }

    @Override
    public void onGoodsSuccess(CommonResponse<GoodAnalyseResultBean> response) {
        // The hasmore flag from the response is stored before the list is handed to parseAdapter.
        hasMore = response.hasmore;
        GoodAnalyseResultBean datas = response.datas;
        LogUtil.logi("结果", datas.goods_list.size());
        parseAdapter(datas.goods_list, recyclerView);
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    public StockComparePresenter initPresenter() {
        return new StockComparePresenter(getContext(), this, new StockCompareModel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        dismissPopupWindow();
    }

    /**
     * Covers both a popup that was never created and one that is already closed.
     */
    private void dismissPopupWindow() {
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_stock_rank_title;
    }

}
