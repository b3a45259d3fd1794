/*
 * Shows records of the type picked by a radio group ("2" for rbNoSync, "1" for rbSync). The user
 * can open a record's details, sync a record, or mark it not to be synced after a confirmation
 * dialog. Loading follows the same cycle as AllotNotSyncActivity: sendNet stores the mode flags
 * and page, the presenter calls back onPageInfoSuccess, and load-more requests the next page.
 * Changing the radio reloads from page 1. The adapter reads the current type when binding rows, so
 * swipe, the sync tag and the hidden order code apply only to type "2". Both success callbacks
 * remove the handled row and, when more rows exist, re-request a page in change mode.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement.sync;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.json.JsonParseHelper;
import com.daltetix.chadaoforandroid.model.main.achieve.AllotSyncModel;
import com.daltetix.chadaoforandroid.presenter.main.achieve.AllotSyncPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.ui.main.achievement.SyncAchieveBindActivity;
import com.daltetix.chadaoforandroid.ui.stock.AllotDetailActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.achievement.ISyncView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

/**
 * 类描述：  调拨出入库出库同步
 */

public class AllotSyncActivity extends BaseAdapterActivity<AllotListBean, AllotSyncPresenter, AllotSyncActivity.AllotSyncAdapter>
        implements ISyncView {
    @BindView(R.id.rbNoSync)
    RadioButton rbNoSync;
    @BindView(R.id.rbSync)
    RadioButton rbSync;
    @BindView(R.id.rgSyncState)
    RadioGroup rgSyncState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivLookSyncOrder)
    ImageView ivLookSyncOrder;
    /**
     * Starts at "2"; only the radio listener in innerClickListener reassigns it.
     */
    private String type = "2";
    /**
     * Set by sendNet and read in onPageInfoSuccess to decide whether rows already shown are
     * filtered out.
     */
    private boolean isChange;
    /**
     * Row index of the last child click, recomputed from the pending record when a sync or
     * not-sync succeeds; -1 before any click.
     */
    private int mPos = -1;
    /**
     * Record whose sync or not-sync request was sent last.
     */
    private AllotListBean mSyncBean;

    @Override
    public Object layoutContain() {
        return R.layout.activity_achieve_collect_sync;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected AllotSyncAdapter initAdapter(List<AllotListBean> mList) {
        AllotSyncAdapter mAdapter = new AllotSyncAdapter(mList, recyclerView);
        Objects.requireNonNull(mAdapter.getLoadMoreModule()).setOnLoadMoreListener(() ->
                sendNet(false, false));
        // Three views report child clicks; tvNotSync leads to the confirmation dialog rather than
        // a direct request.
        mAdapter.addChildClickViewIds(R.id.ivSyncTag, R.id.layoutFont, R.id.tvNotSync);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AllotListBean bean = ((AllotSyncAdapter) adapter).getItem(position);
            // Recorded before the request or dialog opens.
            mPos = position;
            switch (view.getId()) {
                case R.id.layoutFont:
                    AllotDetailActivity.startActionForResult(getActivity(), bean.allot_id, 0);
                    break;
                case R.id.ivSyncTag:
                    // Keeps the record so onSyncSuccess can find its current index after the
                    // reply.
                    mSyncBean = bean;
                    presenter.sendNetSyncOrder(getNetTag("sync"), bean.allot_id);
                    break;
                case R.id.tvNotSync:
                    shoNotSync(bean);
                    break;
                default:
                    break;
            }
        });
        return mAdapter;
    }

    /**
     * mSyncBean is set only when the user confirms, so cancelling leaves the previously pending
     * record in place; the request sends "3" with the record id.
     */
    private void shoNotSync(AllotListBean bean) {
        new IOSDialog(getActivity()).builder().setMsg("\n确定不同步？\n")
                .setPositiveButton("确定", v -> {
                    mSyncBean = bean;
                    presenter.sendNetNotSyncOrder(getNetTag("not_sync"), "3", bean.allot_id);
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void initClick(View view) {
        // ivLookSyncOrder gets this activity as its click listener in innerClickListener; the
        // button opens AllotNotSyncActivity.
        if (view.getId() == R.id.ivLookSyncOrder) {
            AllotNotSyncActivity.startAction(getContext());
        }
    }

    @Override
    protected void initData() {
        sendNet(true, false);
    }

    /**
     * Example: with curPage 4, sendNet(false, true) requests page 3, while any refresh requests
     * page 1 with the current type.
     */
    private void sendNet(boolean isRefresh, boolean isChange) {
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
        // hasmore is kept so both success callbacks can decide whether to refill the list.
        hasMore = response.hasmore;
        List<AllotListBean> mList = response.datas.list;
        // In change mode the re-requested page overlaps the rows shown; removeAll drops entries
        // equal to adapter rows so only new ones are appended.
        if (isChange && getAdapter() != null) {
            mList.removeAll(getAdapter().getData());
            for (AllotListBean bean : mList) {
            }
        }
        parseAdapter(mList, recyclerView);
    }

    @Override
    protected void innerClickListener() {
        // Any change of check sets type and refreshes from page 1. An unmatched id leaves type
        // unchanged but still reloads. Rows bound afterwards read the new type in convert.
        rgSyncState.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbNoSync:
                    type = "2";
                    break;
                case R.id.rbSync:
                    type = "1";
                    break;
            }
            sendNet(true, false);
        });
        ivLookSyncOrder.setOnClickListener(this);
    }

    @Override
    protected void tokenPastDue() {
        // Called by the base class; it opens SyncAchieveBindActivity.
        SyncAchieveBindActivity.startAction(this);
    }

    @Override
    public AllotSyncPresenter initPresenter() {
        return new AllotSyncPresenter(getContext(), this, new AllotSyncModel());
    }

    @Override
    public void onSyncSuccess(String result) {
        XToastUtils.success("同步成功");
        // Recomputed from the pending record, because the row's position may have changed since
        // the click; -1 skips the removal.
        mPos = getAdapter().getData().indexOf(mSyncBean);
        if (mPos >= 0) {
            getAdapter().remove(mPos);
        }
        // Removing a row leaves the loaded list one short; change mode re-reads a page to fill the
        // gap.
        if (hasMore) {
            sendNet(false, true);
        }
    }

    @Override
    public void onNotSyncSuc(String result) {
        // Follows the same removal and refill as onSyncSuccess, after a confirmed not-sync
        // request.
        XToastUtils.success("设置成功");
        mPos = getAdapter().getData().indexOf(mSyncBean);
        if (mPos >= 0) {
            getAdapter().remove(mPos);
        }
        if (hasMore) {
            sendNet(false, true);
        }
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, AllotSyncActivity.class);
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
            // Swipe is enabled only while type is "2", read from the activity at bind time.
            swipeMenu.setSwipeEnable(TextUtils.equals("2", type));
            helper.setText(R.id.tvItemAllotStockSn, String.format("单号：%s", item.allot_sn));
            helper.setText(R.id.tvItemAllotStockTime, String.format("时间：%s", item.allot_add_time));
            helper.setText(R.id.tvItemAllotStockType, String.format("类型：%s", item.type));
            helper.setText(R.id.tvItemAllotStockTouche, String.format("制单人：%s", item.allot_from_shoper_name));

            // The receiver line is hidden when the name is null or empty.
            helper.setGone(R.id.tvItemAllotStockTakeGood, StringUtils.isEmpty(item.allot_to_shoper_name));
            helper.setText(R.id.tvItemAllotStockTakeGood, String.format("收货人：%s", item.allot_to_shoper_name));

            // Both pending-receipt states get the red background; any other state, including null,
            // gets yellow.
            if (TextUtils.equals("待对方收货", item.allot_state)) {
                helper.setBackgroundResource(R.id.tvItemAllotStockState, R.drawable.shape_red_btn);
            } else if (TextUtils.equals("待我收货", item.allot_state)) {
                helper.setBackgroundResource(R.id.tvItemAllotStockState, R.drawable.shape_red_btn);
            } else {
                helper.setBackgroundResource(R.id.tvItemAllotStockState, R.drawable.shape_yellow_corner);
            }
            helper.setText(R.id.tvItemAllotStockState, item.allot_state);
            // For type "2" the sync tag shows and the order-code line is gone. For other types the
            // tag is invisible and the order code built from yjb_allotid is shown.
            helper.setVisible(R.id.ivSyncTag, Utils.equals("2", type));
            helper.setGone(R.id.tvItemOrderCode, Utils.equals("2", type));
            helper.setText(R.id.tvItemOrderCode, "门店宝单号：" + item.yjb_allotid);
        }
    }
}
