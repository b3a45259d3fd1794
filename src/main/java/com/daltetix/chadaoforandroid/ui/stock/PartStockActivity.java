/*
 * List screen of stock-in or stock-out orders, chosen by the "flag" extra, fetched page by page
 * with optional type and time filters. The first load and pull-to-refresh request page 1, and the
 * adapter's load-more asks for the next page. Each response sets hasMore and passes the list to
 * parseAdapter. Tapping a row opens its order detail, the board button opens BoardSetActivity, and
 * the new-order button opens NewInOutStockActivity. Result code 2 for request code 1 reloads the
 * list, taking new filters from the result data when there is any.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.StockPartBean;
import com.daltetix.chadaoforandroid.bean.StockPartListBean;
import com.daltetix.chadaoforandroid.model.main.stock.PartStockModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.PartStockPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.view.main.stock.IPartStockView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.List;

public class PartStockActivity
        extends BaseAdapterActivity<StockPartListBean, PartStockPresenter, PartStockActivity.StockPartAdapter>
        implements IPartStockView {

    /**
     * Read from the intent, 0 if absent; 1 selects the stock-in titles and labels.
     */
    private int mFlag;
    /**
     * These filter values are sent with every page request; they start empty and change only from
     * a result intent in onActivityResult.
     */
    private String type = "";
    private String startTime = "";
    private String endTime = "";
    @BindView(R.id.tvPartBoard)
    TextView tvPartBoard;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tvPartNewPage)
    SuperButton tvPartNewPage;

    /**
     * The full-screen loading indicator is skipped during a swipe refresh, so only the pull
     * spinner shows.
     */
    @Override
    public void showLoading() {
        if (!refresh.isRefreshing()) {
            super.showLoading();
        }
    }

    /**
     * Also stops the swipe spinner, however the request was started.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected int getActTitle() {
        return mFlag == 1 ? R.string.str_stock_in_title : R.string.str_stock_out_title;
    }

    @Override
    protected StockPartAdapter initAdapter(List<StockPartListBean> listBeans) {
        StockPartAdapter partAdapter = new StockPartAdapter(listBeans, recyclerView);
        partAdapter.setOnItemClickListener((adapter, view, position) -> {
            parseItemClick(adapter, position);
        });
        partAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> sendNet(false));
        return partAdapter;
    }

    private void parseItemClick(BaseQuickAdapter adapter, int position) {
        StockPartListBean item = (StockPartListBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // The detail screen receives mFlag minus one; for example, flag 1 becomes 0.
        StockOrderSnDetailActivity.startAction(getContext(),
                item.stock_sn, mFlag - 1);
    }

    @Override
    protected void initView() {
        tvPartNewPage.setText(mFlag == 1 ? R.string.str_new_in_text : R.string.str_new_out_text);
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    /**
     * Stores isRefresh for the shared list handling. A refresh resets curPage to 1, while
     * load-more sends whatever curPage currently holds.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetPartStock(getNetTag(), String.valueOf(mFlag), type, startTime, endTime, String.valueOf(curPage));
    }

    @Override
    public void onPartStockSuccess(CommonResponse<StockPartBean> value) {
        hasMore = value.hasmore;
        StockPartBean stockPartBean = value.datas;
        List<StockPartListBean> list = stockPartBean.list;
        parseAdapter(list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvPartNewPage.setOnClickListener(this);
        tvPartBoard.setOnClickListener(this);
        refresh.setOnRefreshListener(() -> sendNet(true));
    }

    @Override
    protected void initClick(View v) {
        switch (v.getId()) {
            case R.id.tvPartBoard:
                BoardSetActivity.startActionForResult(getActivity(), mFlag);
                break;
            case R.id.tvPartNewPage:
                NewInOutStockActivity.startActionForResult(getActivity(), mFlag, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // NewInOutStockActivity is started with request code 1 and finishes with setResult(2),
        // which carries no data. In that case the filters stay unchanged and only the list
        // reloads; a result with data replaces all three filters first.
        if (resultCode == 2 && requestCode == 1) {
            if (data != null) {
                startTime = data.getStringExtra("start_time");
                endTime = data.getStringExtra("end_time");
                type = data.getStringExtra("type");
            }
            sendNet(true);
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_part_stock;
    }

    private void parseIntent() {
        mFlag = getIntent().getIntExtra("flag", 0);
    }

    @Override
    public PartStockPresenter initPresenter() {
        parseIntent();
        return new PartStockPresenter(getContext(), this, new PartStockModel());
    }

    public static void startAction(Context context, int flag) {
        Intent intent = new Intent(context, PartStockActivity.class);
        intent.putExtra("flag", flag);
        ActivityCompat.startActivity(context, intent, null);
    }

    /**
     * Row adapter that shows the order number, time, type and member name for each order.
     */
    public static class StockPartAdapter extends BaseTeaAdapter<StockPartListBean> {

        public StockPartAdapter(List<StockPartListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_part_stock, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean enableLoadMore) {
            setLoadModule(enableLoadMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, StockPartListBean item) {
            helper.setText(R.id.tvItemPartStockSn, item.stock_sn);
            helper.setText(R.id.tvItemPartStockTime, item.stock_add_time);
            helper.setText(R.id.tvItemPartStockType, item.stock_type);
            helper.setText(R.id.tvItemPartStockTouche, item.stock_member_name);
        }
    }
}
