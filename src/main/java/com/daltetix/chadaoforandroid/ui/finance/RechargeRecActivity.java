/*
 * Lists recharge records for one month, page by page. sendNet sets the inherited isRefresh and
 * curPage fields and asks the presenter for the month held in time. onRechargeRecSuccess stores
 * hasmore, fills the month spinner from the first response and passes the records to parseAdapter.
 * A pull to refresh or a newly chosen month restarts at page 1, while load-more requests keep the
 * current page. Tapping a record opens ExpensesDetailActivity with its pdr_id.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.RechargeRecordBean;
import com.daltetix.chadaoforandroid.bean.RechargeRecordListBean;
import com.daltetix.chadaoforandroid.model.finance.RechargeRecModel;
import com.daltetix.chadaoforandroid.presenter.finance.RechargeRecPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.detail.ExpensesDetailActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.finance.IRechargeRecView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class RechargeRecActivity extends BaseAdapterActivity<RechargeRecordListBean, RechargeRecPresenter, RechargeRecActivity.RechargeRecAdapter>
        implements IRechargeRecView {

    @BindView(R.id.tvDate)
    MaterialSpinner tvDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Starts as today's date from TimeUtil.date2String. It is sent as the month with every request
     * and is replaced by whatever the spinner selects.
     */
    private String time = TimeUtil.date2String(new Date());

    @Override
    public void showLoading() {
        // While the swipe indicator is already spinning, the base loading display is skipped so
        // two indicators never show at once.
        if (refresh != null && !refresh.isRefreshing())
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe indicator, because a load started by a pull ends here too.
        if (refresh != null && refresh.isRefreshing())
            refresh.setRefreshing(false);
    }

    /**
     * Each row shows the week and payment time on two lines, the amount formatted by NumberUtil,
     * and the payment name.
     */
    public static final class RechargeRecAdapter extends BaseTeaAdapter<RechargeRecordListBean> {

        public RechargeRecAdapter(
                List<RechargeRecordListBean> data,
                RecyclerView recyclerView) {
            super(R.layout.item_recharge_rec, data, recyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean showLoadMore) {
            setLoadModule(showLoadMore, true, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, RechargeRecordListBean item) {
            helper.setText(R.id.tvItemRechargeRecordTime, item.week + "\n" + item.pdr_payment_time);
            helper.setText(R.id.tvItemRechargeRecordName, NumberUtil.getNoZeroCurrency(item.pdr_amount));
            helper.setText(R.id.tvItemRechargeRecordDetail, item.pdr_payment_name);
        }

    }

    @Override
    protected RechargeRecAdapter initAdapter(List<RechargeRecordListBean> mData) {
        RechargeRecAdapter recAdapter = new RechargeRecAdapter(mData, recyclerView);
        // requireNonNull fails fast with a NullPointerException if the adapter has no load-more
        // module, instead of leaving paging silently unwired.
        Objects.requireNonNull(recAdapter.getLoadMoreModule())
                .setOnLoadMoreListener(() -> sendNet(false));
        recAdapter.setOnItemClickListener((adapter, view, position) -> itemClick(adapter, position));
        return recAdapter;
    }

    private void itemClick(BaseQuickAdapter<?, ?> adapter, int position) {
        RechargeRecordListBean model = (RechargeRecordListBean) adapter.getItem(position);
        // A null record is skipped, so no detail screen opens for it.
        if (model != null)
            ExpensesDetailActivity.startAction(getContext(), model.pdr_id);
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    protected void initView() {
        // Caps the dropdown at a third of the screen height; for example, a height of 1920 gives
        // 640.
        tvDate.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    private void sendNet(boolean isRefreshing) {
        this.isRefresh = isRefreshing;
        // Only a refresh resets paging. For example, after switching month from page 3, the next
        // request asks for page 1.
        if (isRefreshing) curPage = 1;
        presenter.sendNetRechargeRec(getNetTag(), time, curPage);
    }

    @Override
    public void onRechargeRecSuccess(CommonResponse<RechargeRecordBean> response) {
        hasMore = response.hasmore;
        RechargeRecordBean model = response.datas;
        parseTimeSpanner(model.monarr);
        parseAdapter(model.list, recyclerView);
    }

    private void parseTimeSpanner(List<String> monarr) {
        // the month list is only filled once
        if (tvDate.getItems() != null) return;
        // Later responses never replace these items or add another selection listener.
        tvDate.setItems(monarr);
        // Shows the current month key as the spinner text before the user picks anything.
        tvDate.setText(time);
        // The chosen item's text becomes the new time, and the list reloads from page 1.
        tvDate.setOnItemSelectedListener((view, position, id, item) -> checkTime(item.toString()));
        tvDate.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
    }

    private void checkTime(String t) {
        time = t;
        sendNet(true);
    }

    @Override
    protected void innerClickListener() {
        // A swipe reloads page 1 of the month currently chosen.
        refresh.setOnRefreshListener(() -> sendNet(true));
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_recharge_rec;
    }

    @Override
    public RechargeRecPresenter initPresenter() {
        return new RechargeRecPresenter(getContext(), this, new RechargeRecModel());
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, RechargeRecActivity.class), null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_recharge_rec_title;
    }
}
