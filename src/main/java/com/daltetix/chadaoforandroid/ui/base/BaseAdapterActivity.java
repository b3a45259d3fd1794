/*
 * Base for list screens built on BaseQuickAdapter. Subclasses load a page, set hasMore and pass
 * the list to parseAdapter. On first use parseAdapter creates the adapter; after that it replaces
 * or appends data depending on isRefresh. resetRefreshState resets the paging fields and
 * parseAdapter advances them. While the adapter's load-more module is loading, the dialog is
 * suppressed, touches are swallowed and errors mark that load as failed.
 */
package com.daltetix.chadaoforandroid.ui.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;

import java.util.List;

/**
 * @purpose:所有的适配器基类
 */
public abstract class BaseAdapterActivity<M, T extends BasePresenter, U extends BaseQuickAdapter> extends BasePerActivity<T> {

    private U mAdapter = null;
    protected boolean isMore = false;
    /**
     * Nothing in this class sets it to false. Subclasses do that before loading an extra page so
     * that parseAdapter appends instead of replacing.
     */
    protected boolean isRefresh = true;
    /**
     * Holds the page to request next. parseAdapter increments it on every call, so after a reset
     * to 1 the first result makes it 2.
     */
    protected int curPage = 1;
    /**
     * Must be set before parseAdapter. False ends load-more, and true completes a running load.
     */
    public boolean hasMore;

    /**
     * 配置RecyclerView
     */
    protected RecyclerView initRecyclerView(RecyclerView rv, RecyclerView.LayoutManager lm, RecyclerView.ItemDecoration ir) {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(lm);
        if (ir != null) {
            rv.addItemDecoration(ir);
        }
        return rv;
    }

    protected abstract U initAdapter(List<M> mode);

    /**
     * 重置刷新的状态
     */
    protected void resetRefreshState(boolean more) {
        isRefresh = true;
        curPage = 1;
        this.isMore = more;
    }

    @Override
    protected NetDialog createDialog() {
        return NetDialog.creator(getContext());
    }

    @Override
    public void showLoading() {
        // The dialog appears only for loads not started by the load-more module.
        if (mAdapter == null || mAdapter.getLoadMoreModule() == null || !mAdapter.getLoadMoreModule().isLoading()) {
            super.showLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        loadFail();
    }

    @Override
    protected void parseFail(String erReason) {
        super.parseFail(erReason);
        loadFail();
    }

    private void loadFail() {
        // Only a running load-more is marked failed, so errors from other requests leave the list
        // state as it is.
        if (mAdapter != null && mAdapter.getLoadMoreModule() != null && mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    protected void parseAdapter(List<M> model, RecyclerView rv, boolean showEmpty) {
        ++curPage;
        if (mAdapter == null) {
            // The first list goes straight into initAdapter, so isRefresh has no effect on this
            // call. The empty view, from getEmptyView or else the getEmptyId layout, is set only
            // here.
            rv.setAdapter(mAdapter = initAdapter(model));
            mAdapter.onAttachedToRecyclerView(rv);
            if (showEmpty) {
                if (getEmptyView() == null) {
                    mAdapter.setEmptyView(getEmptyId());
                } else {
                    mAdapter.setEmptyView(getEmptyView());
                }
            }
        } else {
            if (isRefresh) {
                mAdapter.setNewData(model);
                rv.scrollToPosition(0);
            } else {
                mAdapter.addData(model);
            }
        }
        // Returns when there is no load-more module.
        if (mAdapter.getLoadMoreModule() == null) return;
        // Example: if a page arrives during a load with hasMore true, the load completes. With
        // hasMore false, loadMoreEnd runs whether or not a load was running.
        if (mAdapter.getLoadMoreModule().isLoading() && hasMore) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        if (!hasMore) mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    protected void parseAdapter(List<M> model, RecyclerView rv) {
        parseAdapter(model, rv, true);
    }

    protected Integer getEmptyId() {
        return R.layout.adapter_empty;
    }

    protected View getEmptyView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null && mAdapter.getLoadMoreModule() != null && mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes every touch while load-more runs, so nothing can be scrolled or tapped until it
        // completes or fails.
        if (getAdapter() != null && getAdapter().getLoadMoreModule() != null && getAdapter().getLoadMoreModule().isLoading()) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    protected void setAdapter(U mAdapter) {
        this.mAdapter = mAdapter;
    }

    public U getAdapter() {
        return mAdapter;
    }

    public boolean checkPos(int position) {
        // True only for an index inside the adapter's current data, and false when no adapter
        // exists yet.
        return position >= 0 && getAdapter() != null && position < getAdapter().getData().size();
    }

}
