/*
 * Lists stock allot slips page by page and opens the detail, new-slip, board and search screens
 * from it. The initial load and pull-to-refresh call sendNet with isRefresh true, which resets
 * curPage to 1. Load-more calls sendNet with isRefresh false. The presenter answers through
 * onAllotInfoSuccess, which passes the page to parseAdapter, guided by the isRefresh, hasMore and
 * isChange fields that sendNet set. onActivityResult reloads or patches the list when a screen
 * started with REQUEST_CODE returns result code 2, 3 or 4.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.AllotBean;
import com.daltetix.chadaoforandroid.bean.AllotListBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.model.main.stock.StockAllotModel;
import com.daltetix.chadaoforandroid.presenter.main.stock.StockAllotPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.search.BillSearchActivity;
import com.daltetix.chadaoforandroid.view.main.stock.IStockAllotView;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;
import java.util.Objects;

/**
 * 进销存模块调拨单
 */
public class StockAllotActivity extends BaseAdapterActivity<AllotListBean, StockAllotPresenter, StockAllotActivity.AllotAdapter>
        implements IStockAllotView {

    /**
     * Request code used for both the detail and the new-slip screens; every branch of
     * onActivityResult also requires it.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.tvAllotBoard)
    TextView tvAllotBoard;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tvAllotNewPage)
    SuperButton tvAllotNewPage;

    /**
     * Filter sent with every list request. The three values start empty, are replaced only from a
     * returned Intent's extras in onActivityResult, and then stay for all later page loads.
     */
    private String type = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Adapter position of the row whose detail was opened last. It stays -1 until then, so a
     * result 4 that arrives first removes no row.
     */
    private int mPos = -1;
    /**
     * True only for the fetch that follows a local row removal; it tells onAllotInfoSuccess to
     * drop rows that are already shown.
     */
    private boolean isChange = false;

    @Override
    protected void initView() {

    }

    @Override
    public void showLoading() {
        // While the swipe spinner is showing, the base loading indicator is skipped, so a
        // pull-to-refresh shows one indicator only.
        if (!refresh.isRefreshing()) super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner as well, so a load started by pull-to-refresh ends with no
        // indicator left showing.
        if (refresh.isRefreshing()) refresh.setRefreshing(false);
    }

    @Override
    protected AllotAdapter initAdapter(List<AllotListBean> datas) {
        AllotAdapter allotAdapter = new AllotAdapter(datas, recyclerView);
        // Load-more keeps curPage as it is and leaves isChange false.
        Objects.requireNonNull(allotAdapter.getLoadMoreModule()).setOnLoadMoreListener(() -> {
            sendNet(false, false);
        });
        allotAdapter.addChildClickViewIds(R.id.tvItemAllotStockLookDetail);
        allotAdapter.setOnItemChildClickListener((adapter, view, position) -> childClickItem(adapter, position));
        return allotAdapter;
    }

    private void childClickItem(BaseQuickAdapter adapter, int position) {
        AllotListBean item = (AllotListBean) adapter.getItem(position);
        // The position is kept so the row can be removed locally if the detail screen returns
        // result 4.
        mPos = position;
        AllotDetailActivity.startActionForResult(getActivity(), item.allot_id, REQUEST_CODE);
    }

    @Override
    protected void initData() {
        sendNet(true, false);
    }

    /**
     * The flags are stored in fields because the response is handled later in onAllotInfoSuccess,
     * which must know what kind of request it answers.
     */
    private void sendNet(boolean isRefresh, boolean isChange) {
        this.isRefresh = isRefresh;
        this.isChange = isChange;
        if (isRefresh) curPage = 1;
        presenter.sendNetStockAllot(getNetTag(), type, startTime, endTime, String.valueOf(curPage));
    }

    @Override
    public void onAllotInfoSuccess(CommonResponse<AllotBean> response) {
        hasMore = response.hasmore;
        List<AllotListBean> list = response.datas.list;
        // After a row is removed locally, the next page can repeat rows already listed, so
        // removeAll drops them. The match uses AllotListBean's own equality.
        if (isChange)
            list.removeAll(getAdapter().getData());
        parseAdapter(list, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        tvAllotBoard.setOnClickListener(this);
        tvAllotNewPage.setOnClickListener(this);
        refresh.setOnRefreshListener(() -> sendNet(true, false));
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvAllotBoard:
                BoardSetActivity.startActionForResult(getActivity(), 3);
                break;
            case R.id.tvAllotNewPage:
                StockAllotNewActivity.startActionForResult(getActivity(), REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void clickTvRight() {
        BillSearchActivity.startActionForResult(getActivity(), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2: if an Intent came back, its extras replace the filter. Then the list reloads
        // from page 1. The new-slip screen returns 2 with no Intent, so after a save only the
        // reload runs.
        if (resultCode == 2 && requestCode == REQUEST_CODE) {
            if (data != null) {
                this.startTime = data.getStringExtra("start_time");
                this.endTime = data.getStringExtra("end_time");
                this.type = data.getStringExtra("type");
            }
            sendNet(true, false);
        }
        // Result 4: the opened row is dropped locally instead of reloading everything. If more
        // pages exist, the next page is fetched in isChange mode so the list stays filled.
        if (resultCode == 4 && requestCode == REQUEST_CODE) {
            if (mPos >= 0)
                getAdapter().remove(mPos);
            if (hasMore)
                sendNet(false, true);
        }
        // Result 3 reloads from page 1 and keeps the current filter.
        if (resultCode == 3 && requestCode == REQUEST_CODE) {
            sendNet(true, false);
        }
    }

    @Override
    protected int getActTitle() {
        return R.string.str_stock_allot_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_query_text;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_stock_allot;
    }

    @Override
    public StockAllotPresenter initPresenter() {
        return new StockAllotPresenter(getContext(), this, new StockAllotModel());
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, StockAllotActivity.class), null);
    }

    public static class AllotAdapter extends BaseTeaAdapter<AllotListBean> {

        public AllotAdapter(List<AllotListBean> data, RecyclerView recyclerView) {
            super(R.layout.item_allot_stock, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean enable) {
            setLoadModule(enable, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllotListBean item) {
            // The row's swipe action (不同步) belongs to the sync screens that share this row.
            helper.<SwipeMenuLayout>getView(R.id.swipeMenu).setSwipeEnable(false);
            helper.setText(R.id.tvItemAllotStockSn, String.format("单号：%s", item.allot_sn));
            helper.setText(R.id.tvItemAllotStockTime, String.format("时间：%s", item.allot_add_time));
            helper.setText(R.id.tvItemAllotStockType, String.format("类型：%s", item.type));
            helper.setText(R.id.tvItemAllotStockTouche, String.format("制单人：%s", item.allot_from_shoper_name));
            // The receiver line is hidden when the name is null or empty; its text is still set on
            // the next line.
            helper.setGone(R.id.tvItemAllotStockTakeGood, StringUtils.isEmpty(item.allot_to_shoper_name));
            helper.setText(R.id.tvItemAllotStockTakeGood, String.format("收货人：%s", item.allot_to_shoper_name));
            // TextUtils.equals accepts null. Both pending states get the red background, and any
            // other state, including null, gets the yellow one.
            if (TextUtils.equals("待对方收货", item.allot_state)) {
                helper.setBackgroundResource(R.id.tvItemAllotStockState, R.drawable.shape_red_btn);
            } else if (TextUtils.equals("待我收货", item.allot_state)) {
                helper.setBackgroundResource(R.id.tvItemAllotStockState, R.drawable.shape_red_btn);
            } else {
                helper.setBackgroundResource(R.id.tvItemAllotStockState, R.drawable.shape_yellow_corner);
            }
            helper.setText(R.id.tvItemAllotStockState, item.allot_state);
        }
    }
}
