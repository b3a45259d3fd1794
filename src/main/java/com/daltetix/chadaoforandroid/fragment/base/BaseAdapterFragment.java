/*
 * Shared base for list fragments that fill a BaseQuickAdapter page by page. The first
 * `parseAdapter` call builds the adapter through `initAdapter` and attaches it. Later calls
 * replace the data when `isRefresh` is set and append it otherwise. The load-more state then
 * follows `hasMore`, and `onError` or `parseFail` mark a running load-more as failed. Subclasses
 * set `isRefresh`, `isMore` and `hasMore` before each call.
 */
package com.daltetix.chadaoforandroid.fragment.base;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;

import java.util.List;

public abstract class BaseAdapterFragment<M, U extends BaseQuickAdapter, T extends BasePresenter> extends BaseFragment<T> {
    private U mAdapter = null;
    protected boolean isMore = false;
    protected boolean isRefresh = true;
    protected int curPage = 1;
    protected boolean hasMore;

    protected RecyclerView initRecyclerView(RecyclerView recyclerView) {
        return getRecyclerViewInitClient().initRecyclerViewClient(recyclerView);
    }

    protected abstract U initAdapter(List<M> data);

    protected abstract RecyclerViewInit getRecyclerViewInitClient();

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        loadFail();
    }

    @Override
    protected void parseFail(String message) {
        super.parseFail(message);
        loadFail();
    }

    /**
     * Only a load-more that is in progress is marked failed, so a failed refresh leaves the
     * load-more footer alone.
     */
    private void loadFail() {
        if (mAdapter != null && mAdapter.getLoadMoreModule() != null && mAdapter.getLoadMoreModule().isLoading())
            mAdapter.getLoadMoreModule().loadMoreFail();
    }

    // 绑定数据并刷新
    protected void parseAdapter(List<M> index_mine_list, RecyclerView recyclerView, boolean isOpenEmptyClick) {
        // The page counter rises on every successful bind, refresh included, so it names the next
        // page to request.
        curPage++;
        // The adapter is created only once. When `isOpenEmptyClick` is true, the empty layout from
        // `getEmptyId` is set on that first creation only.
        if (mAdapter == null) {
            mAdapter = initAdapter(index_mine_list);
            recyclerView.setAdapter(mAdapter);
            mAdapter.onAttachedToRecyclerView(recyclerView);
            if (isOpenEmptyClick) mAdapter.setEmptyView(getEmptyId());
        } else {
            if (isRefresh) mAdapter.setNewData(index_mine_list);
            else mAdapter.addData(index_mine_list);
        }
        // With load-more off and no load-more module on the adapter, there is no footer state to
        // update.
        if (!isMore && mAdapter.getLoadMoreModule() == null) return;
        if (mAdapter.getLoadMoreModule().isLoading() && hasMore) mAdapter.getLoadMoreModule().loadMoreComplete();
        // When no pages remain, the footer switches to its end state instead of offering another
        // load.
        if (!hasMore) mAdapter.getLoadMoreModule().loadMoreEnd();
    }

    protected void parseAdapter(List<M> index_mine_list, RecyclerView recyclerView) {
        parseAdapter(index_mine_list, recyclerView, true);
    }

    protected Integer getEmptyId() {
        return R.layout.adapter_empty;
    }

    public U getAdapter() {
        return mAdapter;
    }
}
