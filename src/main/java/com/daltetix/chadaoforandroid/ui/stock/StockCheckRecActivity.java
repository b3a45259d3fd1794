/*
 * Shows a paged list of stock-check records and opens a record's detail screen when a row is
 * tapped. initData asks for page 1 through sendNet; the presenter answers in
 * onStockCheckRecSuccess, which stores the hasmore flag and hands the rows to the base class's
 * parseAdapter. Reaching the end of the list fires the adapter's load-more listener, which calls
 * sendNet(false) for the next page. isRefresh, curPage and hasMore are base-class fields shared by
 * these calls.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CheckStockRecordListBean;
import com.daltetix.chadaoforandroid.bean.CheckStockRecordObj;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.model.main.stock.StockCheckRecModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockCheckRecPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.view.main.stock.IStockCheckRecView;

import java.util.List;
import java.util.Objects;

public class StockCheckRecActivity extends BaseAdapterActivity<CheckStockRecordListBean, StockCheckRecPresenter, StockCheckRecActivity.StockCheckRecAdapter> implements IStockCheckRecView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initView() {

    }

    @Override
    protected StockCheckRecAdapter initAdapter(List<CheckStockRecordListBean> list) {
        StockCheckRecAdapter adapterLifeShare = new StockCheckRecAdapter(list, recyclerView);
        // requireNonNull fails fast with a NullPointerException if the adapter has no load-more
        // module. Load-more passes false, so curPage is not reset and the presenter is asked for
        // the page the base class has reached.
        Objects.requireNonNull(adapterLifeShare.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false));
        adapterLifeShare.setOnItemClickListener((adapter, view, position) -> clickItem(adapter, position));
        return adapterLifeShare;
    }

    private void clickItem(BaseQuickAdapter adapter, int position) {
        // A null row is ignored. Otherwise the record's check_sn is the only key handed to the
        // detail screen.
        CheckStockRecordListBean item = (CheckStockRecordListBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        CheckDetailActivity.startAction(getContext(), item.check_sn);
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    /**
     * true resets to page 1 for the first load or a refresh. false keeps curPage as the base class
     * left it. isRefresh is recorded before the request is sent, so it is already current when the
     * response arrives.
     */
    private void sendNet(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNet(getNetTag(), curPage);
    }

    @Override
    public void onStockCheckRecSuccess(CommonResponse<CheckStockRecordObj> response) {
        // hasMore is set first so it is already up to date when parseAdapter runs.
        this.hasMore = response.hasmore;
        parseAdapter(response.datas.list, recyclerView);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_stock_check_rec_title;
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_check_rec;
    }

    @Override
    public StockCheckRecPresenter initPresenter() {
        return new StockCheckRecPresenter(getContext(), this, new StockCheckRecModel());
    }

    /**
     * Starts the screen with no extras, because it loads its own data from page 1.
     */
    public static void startAction(Context context) {
        Intent productIntent = new Intent(context, StockCheckRecActivity.class);
        ActivityCompat.startActivity(context, productIntent, null);
    }

    /**
     * Row adapter that shows each record's number, creation time and managers. setLoadModule
     * forwards hasMore with the same two fixed flags as the other adapters in this package.
     */
    public static final class StockCheckRecAdapter extends BaseTeaAdapter<CheckStockRecordListBean> {
        public StockCheckRecAdapter(List<CheckStockRecordListBean> list, RecyclerView recyclerView) {
            super(R.layout.item_stock_check_rec, list, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean hasMore) {
            setLoadModule(hasMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckStockRecordListBean item) {
            // The number gets a fixed label prefix. For example, check_sn "A12" is shown as
            // "单号：A12".
            helper.setText(R.id.tvItemStockCheckRecordTitle, String.format("单号：%s", item.check_sn));
            helper.setText(R.id.tvItemStockCheckRecordTime, item.check_add_time);
            helper.setText(R.id.tvItemStockCheckRecordName, item.check_managers);
        }
    }
}
