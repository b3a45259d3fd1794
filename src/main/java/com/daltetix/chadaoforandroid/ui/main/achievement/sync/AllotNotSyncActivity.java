/*
 * Lists records fetched page by page from AllotSyncPresenter with the fixed type "3", and lets the
 * user open a record's detail screen or send a sync request for it. initData starts the first
 * load. The presenter answers through onPageInfoSuccess, which parses the JSON and hands the rows
 * to parseAdapter. Load-more repeats the request for the next page. After a sync succeeds the row
 * is removed; if more rows exist, curPage is stepped back and re-requested in change mode, and
 * rows already shown are filtered out before appending. isRefresh, isChange and curPage carry the
 * mode of the pending request into the response handler.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.sync;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.AllotBean;
import com.daltetix.chadaoforandroid.bean.AllotListBean;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.achieve.AllotSyncModel;
import com.daltetix.chadaoforandroid.presenter.main.achieve.AllotSyncPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.SyncAchieveBindActivity;
import com.daltetix.chadaoforandroid.ui.stock.AllotDetailActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.achievement.ISyncView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

/**
 * 类描述：  调拨出入库未同步
 */

public class AllotNotSyncActivity extends BaseAdapterActivity<AllotListBean, AllotSyncPresenter, AllotNotSyncActivity.AllotSyncAdapter>
        implements ISyncView {
    /**
     * Set by sendNet and read in onPageInfoSuccess; true means the pending response must drop rows
     * already held by the adapter.
     */
    private boolean isChange;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Page filter passed to sendNetAllotInfo; nothing in this class reassigns it.
     */
    private String type = "3";
    /**
     * Row index of the last child click, recomputed from the pending record when a sync
     * succeeds; -1 means no row chosen yet.
     */
    private int mPos = -1;
    /**
     * Record whose sync request was sent last.
     */
    private AllotListBean mSyncBean;

    @Override
    public Object layoutContain() {
        return R.layout.activity_not_sync;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected AllotSyncAdapter initAdapter(List<AllotListBean> mList) {
        AllotSyncAdapter mAdapter = new AllotSyncAdapter(mList, recyclerView);
        // Load-more asks for the following page with neither refresh nor change mode set.
        Objects.requireNonNull(mAdapter.getLoadMoreModule()).setOnLoadMoreListener(() ->
                sendNet(false, false));
        // Only these two views report child clicks, and both branches record the clicked position
        // first.
        mAdapter.addChildClickViewIds(R.id.ivSyncTag, R.id.layoutFont);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AllotListBean bean = ((AllotSyncAdapter) adapter).getItem(position);
            mPos = position;
            switch (view.getId()) {
                case R.id.layoutFont:
                    // Opens the detail screen for a result with request code 0.
                    AllotDetailActivity.startActionForResult(getActivity(), bean.allot_id, 0);
                    break;
                case R.id.ivSyncTag:
                    // Keeps the record rather than the index, so onSyncSuccess can still find the
                    // row if the list has shifted before the reply arrives.
                    mSyncBean = bean;
                    presenter.sendNetSyncOrder(getNetTag("sync"), bean.allot_id);
                    break;
                default:
                    break;
            }
        });
        return mAdapter;
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    protected int getActTitle() {
        return R.string.str_not_sync_title;
    }

    @Override
    protected void initData() {
        sendNet(true, false);
    }

    /**
     * Example: with curPage 3, sendNet(false, true) requests page 2, while sendNet(true, false)
     * always requests page 1.
     */
    private void sendNet(boolean isRefresh, boolean isChange) {
        // The mode flags are stored on the activity because the reply arrives later, through
        // onPageInfoSuccess.
        this.isRefresh = isRefresh;
        this.isChange = isChange;
        if (isRefresh) {
            curPage = 1;
        }
        if (isChange) {
            curPage--;
        }
        presenter.sendNetAllotInfo(getNetTag("allot_page_info"), curPage, type, isRefresh);
    }

    @Override
    public void onPageInfoSuccess(String result) {
        CommonResponse<AllotBean> response = JsonParseHelper.
                fromJsonObject(result, AllotBean.class);
        // hasmore is kept so onSyncSuccess can decide whether to refill the list.
        hasMore = response.hasmore;
        List<AllotListBean> mList = response.datas.list;
        // In change mode the re-requested page overlaps the rows already shown; removeAll drops
        // entries equal to adapter rows, so only new ones are appended.
        if (isChange && getAdapter() != null) {
            mList.removeAll(getAdapter().getData());
        }
        parseAdapter(mList, recyclerView);
    }

    @Override
    protected void tokenPastDue() {
        // Called by the base class; it sends the user to SyncAchieveBindActivity.
        SyncAchieveBindActivity.startAction(this);
    }

    @Override
    public AllotSyncPresenter initPresenter() {
        return new AllotSyncPresenter(getContext(), this, new AllotSyncModel());
    }

    @Override
    public void onSyncSuccess(String result) {
        XToastUtils.success("同步成功");
        // The index is searched again because rows may have been added or removed since the click;
        // -1 means the record is no longer listed, and nothing is removed.
        mPos = getAdapter().getData().indexOf(mSyncBean);
        if (mPos >= 0) {
            getAdapter().remove(mPos);
        }
        // Removing a row leaves the loaded list one short; when more rows exist, change mode
        // re-reads a page to fill the gap.
        if (hasMore) {
            sendNet(false, true);
        }
    }

    @Override
    public void onNotSyncSuc(String result) {
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, AllotNotSyncActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    public class AllotSyncAdapter extends BaseTeaAdapter<AllotListBean> {

        public AllotSyncAdapter(@Nullable List<AllotListBean> data, RecyclerView mRecyclerView) {
            super(R.layout.item_allot_stock, data, mRecyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean hasMore) {
            setLoadModule(hasMore, true, false);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, AllotListBean item) {
            SwipeMenuLayout swipeMenu = helper.getView(R.id.swipeMenu);
            // Swipe is turned off, so the row's swipe menu cannot be opened on this screen.
            swipeMenu.setSwipeEnable(false);
            helper.setText(R.id.tvItemAllotStockSn, String.format("单号：%s", item.allot_sn));
            helper.setText(R.id.tvItemAllotStockTime, String.format("时间：%s", item.allot_add_time));
            helper.setText(R.id.tvItemAllotStockType, String.format("类型：%s", item.type));
            helper.setText(R.id.tvItemAllotStockTouche, String.format("制单人：%s", item.allot_from_shoper_name));

            // The receiver line is hidden when the name is null or empty, although its text is
            // still set.
            helper.setGone(R.id.tvItemAllotStockTakeGood, StringUtils.isEmpty(item.allot_to_shoper_name));
            helper.setText(R.id.tvItemAllotStockTakeGood, String.format("收货人：%s", item.allot_to_shoper_name));

            // Both pending-receipt states get the red background; any other state, including null,
            // gets the yellow one.
            if (TextUtils.equals("待对方收货", item.allot_state)) {
                helper.setBackgroundResource(R.id.tvItemAllotStockState, R.drawable.shape_red_btn);
            } else if (TextUtils.equals("待我收货", item.allot_state)) {
                helper.setBackgroundResource(R.id.tvItemAllotStockState, R.drawable.shape_red_btn);
            } else {
                helper.setBackgroundResource(R.id.tvItemAllotStockState, R.drawable.shape_yellow_corner);
            }
            helper.setText(R.id.tvItemAllotStockState, item.allot_state);
            // The sync tag is always visible and the order-code line always gone, unlike
            // AllotSyncActivity, where both follow type.
            helper.setVisible(R.id.ivSyncTag, true);
            helper.setGone(R.id.tvItemOrderCode, true);
        }
    }
}
