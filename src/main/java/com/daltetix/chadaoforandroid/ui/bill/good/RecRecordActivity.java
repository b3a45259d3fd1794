/*
 * Lists reception orders page by page for one month and one order type, and lets the user open an
 * order's details. The month spinner is filled once, from the first response's monarr, and the
 * type spinner maps its label to a type code. Both spinners, like a swipe refresh, reload from
 * page 1 through sendNet, while load-more asks for further pages with the same filters. Tapping an
 * order remembers its row in mPos and opens the detail screen; when that screen returns with
 * request code 1, onActivityResult edits the row in place instead of reloading.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.RecRecordAdapter;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.bean.RecRecordDataBean;
import com.daltetix.chadaoforandroid.bean.RecRecordInfoObj;
import com.daltetix.chadaoforandroid.model.bill.good.RecRecordModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.RecRecordPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.bill.detail.ReceptionDetailActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.bill.good.IRecRecordView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class RecRecordActivity extends BaseAdapterActivity<RecRecordInfoObj,
        RecRecordPresenter, RecRecordAdapter> implements IRecRecordView {

    @BindView(R.id.tv_record_date)
    MaterialSpinner tvRecordDate;
    @BindView(R.id.tvReceptionRecord)
    MaterialSpinner tvReceptionRecord;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Month filter sent with each request; it starts as today's date as formatted by TimeUtil and
     * is then replaced by the spinner item chosen.
     */
    private String time = TimeUtil.date2String(new Date());
    /**
     * Order type code sent with each request; "1" is the code checkType assigns to its third
     * label.
     */
    private String type = "1";

    /**
     * Row index of the last tapped order, or -1 before any tap.
     */
    private int mPos = -1;

    @Override
    public Object layoutContain() {
        return R.layout.activity_rec_record;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected RecRecordAdapter initAdapter(List<RecRecordInfoObj> infoList) {
        RecRecordAdapter adapter = new RecRecordAdapter(infoList, recyclerView);
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        Objects.requireNonNull(loadMoreModule);
        loadMoreModule.setOnLoadMoreListener(() -> sendNet(false));
        adapter.setOnItemClickListener((a, v, position) -> itemClick(a, position));
        return adapter;
    }

    private void itemClick(BaseQuickAdapter a, int position) {
        // A null item is ignored; otherwise the row is remembered before leaving so that the
        // returned result can be applied to it.
        RecRecordInfoObj info = (RecRecordInfoObj) a.getItem(position);
        if (info == null) {
            return;
        }
        mPos = position;
        ReceptionDetailActivity.startActionForResult(getActivity(), info.order_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled: result 2 sets the remembered row's refund_state to "1",
        // and result 16 with data sets state to 3 and takes the payment code from the "pay_way"
        // extra.
        super.onActivityResult(requestCode, resultCode, data);
        //退款详情
        if (resultCode == 2 && requestCode == 1) {
            // The list may have been refreshed or shortened since the tap, so an index outside the
            // adapter's current items is skipped.
            if (mPos < 0 || getAdapter() == null || mPos >= getAdapter().getItemCount()) {
                return;
            }
            RecRecordInfoObj info = getAdapter().getItem(mPos);
            info.refund_state = "1";
            getAdapter().notifyItemChanged(mPos);
        }
        //结账
        if (resultCode == 16 && requestCode == 1 && data != null) {
            if (mPos < 0 || getAdapter() == null || mPos >= getAdapter().getItemCount()) {
                return;
            }
            RecRecordInfoObj info = getAdapter().getItem(mPos);
            info.state = 3;
            info.payment_code = data.getStringExtra("pay_way");
            getAdapter().notifyItemChanged(mPos);
        }
    }

    @Override
    public void showLoading() {
        // While the swipe spinner is already showing, the base loading indicator is skipped so
        // that only one indicator appears.
        if (refresh.isRefreshing()) {
            return;
        }
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Also stops the swipe spinner, which would otherwise keep turning after a pull-to-refresh
        // finishes.
        super.hideLoading();
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
    }

    @Override
    protected void initData() {
        sendNet(true);
    }

    private void sendNet(boolean isRefresh) {
        // A refresh restarts at page 1 and load-more keeps curPage; the presenter gets the current
        // month and type filters.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            curPage = 1;
        }
        presenter.sendNetRecRecordInfo(getNetTag(), time, type, curPage);
    }

    @Override
    public void onRecRecordSuccess(CommonResponse<RecRecordDataBean> response) {
        hasMore = response.hasmore;
        RecRecordDataBean dataBean = response.datas;
        List<String> monArr = dataBean.monarr;
        // Month options are handled before the list, so the spinner is set up from the first
        // response.
        parseTimeSpanner(monArr);
        List<RecRecordInfoObj> orderList = dataBean.order_group_list;
        parseAdapter(orderList, recyclerView);
    }

    private void parseTimeSpanner(List<String> monArr) {
        // Runs only while the spinner's getItems returns null, so later responses keep the first
        // month list and its listener. The dropdown is capped at a third of the screen height, for
        // example 640 on a 1920-pixel screen.
        List<String> items = tvRecordDate.getItems();
        if (items != null) {
            return;
        }
        tvRecordDate.setItems(monArr);
        tvRecordDate.setText(time);
        tvRecordDate.setOnItemSelectedListener((view, position, id, item) ->
                checkTime(item.toString()));
        tvRecordDate.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
    }

    private void checkTime(String item) {
        // The chosen item's text becomes the month filter, and the list reloads from page 1.
        time = item;
        sendNet(true);
    }

    @Override
    protected void innerClickListener() {
        // A pull-to-refresh and a type choice both reload from page 1.
        refresh.setOnRefreshListener(() -> sendNet(true));
        tvReceptionRecord.setOnItemSelectedListener((view, position, id, item) ->
                checkType(item.toString()));
    }

    private void checkType(String item) {
        // Maps each of the five labels to its code (5, 4, 1, 2, 3 in case order); an unknown label
        // keeps the previous type but still reloads.
        switch (item) {
            case "\u4f5c\u5e9f":
                type = "5";
                break;
            case "\u5206\u5355":
                type = "4";
                break;
            case "\u5168\u90e8":
                type = "1";
                break;
            case "\u6b20\u8d26":
                type = "2";
                break;
            case "\u7ed3\u8d26":
                type = "3";
                break;
            default:
                break;
        }
        sendNet(true);
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    protected void clickTvRight() {
        RecStatisticActivity.startAction(getContext());
    }

    @Override
    public RecRecordPresenter initPresenter() {
        return new RecRecordPresenter(getContext(), this, new RecRecordModel());
    }

    public static void startAction(Context context) {
        // Plain start with no extras, so the screen always begins with today's date and type "1".
        Intent intent = new Intent(context, RecRecordActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_rec_record_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_rec_record_right_text;
    }
}
