/*
 * Shared screen logic for a paged list of records that can be synced or marked not-to-sync. It
 * builds the adapter from a subclass and routes row taps to sync, to a confirm-then-not-sync
 * dialog, or to a detail screen. It loads pages through sendNet. Subclasses supply the list
 * request, the sync request, the adapter and the detail screen. On either success callback the
 * pending record mSyncItem is found in the adapter data and its row removed. When more pages
 * exist, the list then reloads with isChange set so the subclass can drop records it already
 * shows.
 */
package com.daltetix.chadaoforandroid.ui.main.achievement;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.IOSDialog;
import com.daltetix.chadaoforandroid.model.main.achieve.BaseSyncAchieveModel;
import com.daltetix.chadaoforandroid.presenter.main.achieve.BaseSyncAchievePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseAdapterActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.main.achievement.ISyncUrlView;

import java.util.List;
import java.util.Objects;

public abstract class BaseSyncAchieveActivity<M, U extends BaseQuickAdapter> extends BaseAdapterActivity<M, BaseSyncAchievePresenter<M>, U> implements ISyncUrlView<M> {

    /**
     * Adapter position of the last tapped row, or -1 before any tap; a success callback looks it
     * up again from the pending record and removes that row.
     */
    protected int mPos = -1;
    /**
     * Record whose sync or not-sync request was sent last.
     */
    protected M mSyncItem;
    /**
     * Set only for a reload that follows a sync or not-sync success; subclasses read it in their
     * page callback to filter duplicates.
     */
    protected boolean isChange = false;

    @Override
    protected void initView() {
    }

    // "2": not synced, "1": synced
    protected String type = "2";

    @Override
    protected U initAdapter(List<M> listData) {
        final U adapter = getSyncAdapter(listData);
        // A null adapter is returned without listeners; otherwise requireNonNull throws if the
        // adapter has no load-more module.
        if (adapter == null) return null;
        // Load-more sends a request with neither refresh nor change, using whatever curPage
        // currently holds.
        Objects.requireNonNull(adapter.getLoadMoreModule()).setOnLoadMoreListener(() -> sendNet(false, false));
        adapter.addChildClickViewIds(R.id.ivSyncTag, R.id.tvNotSync, R.id.layoutFont);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            final M t = (M) baseQuickAdapter.getItem(position);
            mPos = position;
            switch (view.getId()) {
                case R.id.ivSyncTag:
                    mSyncItem = t;
                    sendNetSync(t);
                    break;
                case R.id.tvNotSync:
                    // mSyncItem is not set here; the dialog sets it only on confirm, so cancelling
                    // keeps the earlier pending record.
                    shoNotSync(t);
                    break;
                case R.id.layoutFont:
                    startDetail(t);
                    break;
            }
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            final M t = (M) baseQuickAdapter.getItem(i);
            startDetail(t);
        });
        return adapter;
    }

    /**
     * On confirm the record becomes pending and a not-sync request tagged "not_sync" is sent;
     * cancel has no listener and only closes.
     */
    protected void shoNotSync(M m) {
        new IOSDialog(getActivity()).builder()
                .setMsg("\n确定不同步？\n")
                .setPositiveButton("确定", v -> {
                    mSyncItem = m;
                    presenter.sendNetNotSyncOrder(getNetTag("not_sync"), m);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    protected abstract void sendNetSync(M m);

    protected abstract U getSyncAdapter(List<M> listData);

    protected abstract void startDetail(M m);

    @Override
    protected void initData() {
        sendNet(true, false);
    }

    /**
     * Both flags are stored for the response handler. A refresh resets curPage to 1, and isChange
     * then steps whatever value curPage holds back by one.
     */
    protected void sendNet(boolean isRefresh, boolean isChange) {
        this.isRefresh = isRefresh;
        this.isChange = isChange;
        if (isRefresh) curPage = 1;
        if (isChange) curPage--;
        sendNetForList(isRefresh);
    }

    protected abstract void sendNetForList(boolean isRefresh);

    @Override
    public void onSyncSuccess(String str) {
        XToastUtils.success("同步成功");
        // The row is found again by equals instead of trusting mPos, since rows may have shifted;
        // -1 means the record is gone and nothing is removed.
        mPos = getAdapter().getData().indexOf(mSyncItem);
        if (mPos >= 0) getAdapter().remove(mPos);
        if (hasMore) sendNet(true, true);
    }

    @Override
    public void onNotSyncSuc(String str) {
        XToastUtils.success("设置成功");
        mPos = getAdapter().getData().indexOf(mSyncItem);
        if (mPos >= 0) getAdapter().remove(mPos);
        if (hasMore) sendNet(true, true);
    }

    @Override
    protected void tokenPastDue() {
        SyncAchieveBindActivity.startAction(this);
    }

    @Override
    public BaseSyncAchievePresenter<M> initPresenter() {
        return new BaseSyncAchievePresenter<>(getContext(), this, new BaseSyncAchieveModel());
    }
}
