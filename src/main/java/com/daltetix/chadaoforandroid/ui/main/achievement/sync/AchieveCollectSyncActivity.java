/*
 * Lists cashier orders page by page for one sync state, unsynced ("2") or synced ("1"), switched
 * by the radio group. On an unsynced row the sync icon sends the order to be synced at once, while
 * the not-sync button asks first and then marks it with NOT_SYNC_KIND. Either success removes the
 * tapped row. When more pages remain, it then fetches the last page again with isChange set, so
 * only rows that moved up are added. An expired token sends the user to SyncAchieveBindActivity.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.sync;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.bean.AchieveCollectObj;
import com.daltetix.chadaoforandroid.bean.AchieveOrderObj;
import com.daltetix.chadaoforandroid.bean.CommonResponse;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.main.achieve.AchieveCollectSyncModel;
import com.daltetix.chadaoforandroid.presenter.main.achieve.AchieveCollectSyncPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.SyncAchieveBindActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.achievement.IAchieveCollectSyncView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

/**
 * 类描述：收银订单业绩同步 (unsynced "2" / synced "1" orders; a row can be synced or set not to sync)
 */
public class AchieveCollectSyncActivity extends BaseAdapterActivity<AchieveOrderObj, AchieveCollectSyncPresenter, AchieveCollectSyncActivity.OrderSyncAdapter>
        implements IAchieveCollectSyncView {

    /**
     * mdbType record kind of cashier orders (1 stock, 2 check, 3 allot).
     */
    private static final String NOT_SYNC_KIND = "4";

    private RecyclerView recyclerView;
    private RadioGroup rgSyncState;
    /**
     * Sync state of the listed orders, sent with every page request and read by the adapter for
     * every row.
     */
    private String type = "2";
    /**
     * Kept from the last sendNet so onPageStateSuccess knows whether to drop rows already shown.
     */
    private boolean isChange;
    /**
     * Position of the last tapped row, -1 until a row is tapped; both success callbacks remove
     * this row.
     */
    private int mPos = -1;

    @Override
    public Object layoutContain() {
        return R.layout.activity_achieve_collect_sync;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_achieve_order_sync_title;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        rgSyncState = findViewById(R.id.rgSyncState);
        findViewById(R.id.ivLookSyncOrder).setVisibility(View.GONE);
    }

    @Override
    protected OrderSyncAdapter initAdapter(List<AchieveOrderObj> mList) {
        OrderSyncAdapter mAdapter = new OrderSyncAdapter(mList, recyclerView);
        Objects.requireNonNull(mAdapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false, false));
        mAdapter.addChildClickViewIds(R.id.ivSyncTag, R.id.tvNotSync);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AchieveOrderObj bean = ((OrderSyncAdapter) adapter).getItem(position);
            // Recorded at the tap so the success callback, which gets only a String, knows which
            // row to remove.
            mPos = position;
            if (view.getId() == R.id.ivSyncTag) {
                presenter.sendNetSyncOrder(getNetTag("sync"), bean.order_id);
            } else if (view.getId() == R.id.tvNotSync) {
                new IOSDialog(getActivity()).builder().setMsg("\n确定不同步？\n")
                        .setPositiveButton("确定", v ->
                                presenter.sendNetNotSyncOrder(getNetTag("not_sync"), NOT_SYNC_KIND, bean.order_id))
                        .setNegativeButton("取消", null).show();
            }
        });
        return mAdapter;
    }

    @Override
    protected void initClick(View view) {
    }

    @Override
    protected void initData() {
        sendNet(true, false);
    }

    /**
     * isChange steps back one page to fetch the rows that moved up after one was removed.
     */
    private void sendNet(boolean isRefresh, boolean isChange) {
        this.isRefresh = isRefresh;
        this.isChange = isChange;
        if (isRefresh) curPage = 1;
        // After a removal curPage steps back one, so a page already loaded (2 when curPage is 3)
        // is asked for again.
        if (isChange) curPage--;
        presenter.sendNetState(getNetTag("order_page_info"), curPage, type, isRefresh);
    }

    @Override
    public void onPageStateSuccess(CommonResponse<AchieveCollectObj> objs) {
        hasMore = objs.hasmore;
        List<AchieveOrderObj> mList = objs.datas.order_group_list;
        if (isChange && getAdapter() != null) {
            // Rows already in the adapter are dropped, matched by AchieveOrderObj.equals, so the
            // refetched page adds only what it does not yet hold.
            mList.removeAll(getAdapter().getData());
        }
        parseAdapter(mList, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        rgSyncState.setOnCheckedChangeListener((group, checkedId) -> {
            // Only rbSync selects synced orders; any other checked id falls back to "2", and the
            // list restarts at page 1.
            type = checkedId == R.id.rbSync ? "1" : "2";
            sendNet(true, false);
        });
    }

    @Override
    protected void tokenPastDue() {
        SyncAchieveBindActivity.startAction(this);
    }

    @Override
    public AchieveCollectSyncPresenter initPresenter() {
        return new AchieveCollectSyncPresenter(getContext(), this, new AchieveCollectSyncModel());
    }

    @Override
    public void onCollectSyncSuccess(String o) {
        XToastUtils.success("同步成功");
        removeRow();
    }

    @Override
    public void onNotSyncSuccess(String o) {
        XToastUtils.success("设置成功");
        removeRow();
    }

    private void removeRow() {
        if (mPos >= 0) getAdapter().remove(mPos);
        // Without more pages there is nothing to move up, so only the removal is done.
        if (hasMore) sendNet(false, true);
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, AchieveCollectSyncActivity.class), null);
    }

    /**
     * Not static, because convert reads the activity's type.
     */
    public class OrderSyncAdapter extends BaseTeaAdapter<AchieveOrderObj> {

        public OrderSyncAdapter(@Nullable List<AchieveOrderObj> data, RecyclerView mRecyclerView) {
            super(R.layout.item_achieve_order_sync, data, mRecyclerView, true);
        }

        @Override
        protected void initLoadModule(boolean hasMore) {
            setLoadModule(hasMore, true, false);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, AchieveOrderObj item) {
            // Swipe, the sync icon and the order number all follow the sync state: unsynced rows
            // can be swiped and show the sync icon, while synced rows show their order number
            // instead.
            boolean notSynced = TextUtils.equals("2", type);
            SwipeMenuLayout swipeMenu = helper.getView(R.id.swipeMenu);
            swipeMenu.setSwipeEnable(notSynced);
            helper.setText(R.id.tvItemOrderName, item.order_name);
            helper.setText(R.id.tvItemOrderTime, String.format("时间：%s", item.add_time));
            helper.setText(R.id.tvItemOrderAmount, String.format("金额：%s", item.order_amount));
            // The refund line is hidden when refund_state is empty; its text is set either way.
            helper.setGone(R.id.tvItemOrderRefund, TextUtils.isEmpty(item.refund_state));
            helper.setText(R.id.tvItemOrderRefund, String.format("售后：%s", item.refund_state));
            helper.setVisible(R.id.ivSyncTag, notSynced);
            helper.setGone(R.id.tvItemOrderCode, notSynced);
            helper.setText(R.id.tvItemOrderCode, "门店宝单号：" + item.yjbid);
        }
    }
}
