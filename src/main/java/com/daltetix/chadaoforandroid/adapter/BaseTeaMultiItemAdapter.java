/*
 * Defines a base for multi-layout quick adapters whose items report their own type. The
 * constructor turns on first-time-only item animation, then sets the three load-more switches from
 * its arguments. Subclasses register layouts with addItemType after super returns.
 */
package com.daltetix.chadaoforandroid.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Objects;

public abstract class BaseTeaMultiItemAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, VH> implements LoadMoreModule {

    public BaseTeaMultiItemAdapter(List<T> data) {
        // The list-only constructor turns all three load-more switches off.
        this(data, false, false, false);
    }

    public BaseTeaMultiItemAdapter(List<T> data, boolean enableLoadMore, boolean autoLoadMore, boolean enableLoadMoreEndClick) {
        super(data);
        initAnimation();
        initLoadModule(enableLoadMore, autoLoadMore, enableLoadMoreEndClick);
    }

    private void initAnimation() {
        setAnimationEnable(true);
        setAnimationFirstOnly(true);
    }

    private void initLoadModule(boolean enableLoadMore, boolean autoLoadMore, boolean enableLoadMoreEndClick) {
        // Unlike setLoadModule in BaseTeaAdapter, a missing module is skipped quietly instead of
        // throwing.
        if (getLoadMoreModule() == null) {
            return;
        }
        Objects.requireNonNull(getLoadMoreModule()).setEnableLoadMore(enableLoadMore);
        getLoadMoreModule().setAutoLoadMore(autoLoadMore);
        getLoadMoreModule().setEnableLoadMoreEndClick(enableLoadMoreEndClick);
    }

}
