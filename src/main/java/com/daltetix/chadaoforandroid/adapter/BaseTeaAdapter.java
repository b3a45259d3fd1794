/*
 * Defines a base for BaseQuickAdapter lists with item animation, load-more and drag modules. Each
 * constructor ends in the abstract initLoadModule hook, and subclasses usually answer it through
 * setLoadModule. The context constructor also watches the RecyclerView's scroll state: it pauses
 * Glide image requests while the list moves and resumes them when it stops. It drops that listener
 * once the owning Activity is gone.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Objects;

/**
 * 配置动画和通用的关于 加载更多
 */

public abstract class BaseTeaAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements LoadMoreModule, DraggableModule {

    /**
     * Kept so the scroll listener can unregister itself from the same view it was added to.
     */
    private final RecyclerView mRecyclerView;

    public BaseTeaAdapter(int layoutResId, RecyclerView recyclerView) {
        this(layoutResId, null, recyclerView, false);
    }

    public BaseTeaAdapter(int layoutResId, List<T> list, RecyclerView recyclerView, boolean enableLoadMore) {
        // Animation plays only the first time each row appears, not on every rebind.
        super(layoutResId, list);
        setAnimationFirstOnly(true);
        setAnimationEnable(true);
        mRecyclerView = recyclerView;
        // Runs before any subclass constructor body, so overrides must not read subclass fields
        // set in their own constructors.
        initLoadModule(enableLoadMore);
    }

    public BaseTeaAdapter(Context context, int layoutResId, List<T> list, RecyclerView recyclerView, boolean enableLoadMore) {
        this(layoutResId, list, recyclerView, enableLoadMore);
        // Added after the delegated constructor so mRecyclerView is already assigned.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // If context does not unwrap to an Activity, or that Activity is finishing or
                // destroyed, the listener removes itself and skips Glide for that screen.
                if (getActivity(context) == null || getActivity(context).isFinishing() || getActivity(context).isDestroyed()) {
                    mRecyclerView.removeOnScrollListener(this);
                    return;
                }
                // Every non-idle state, dragging or settling, pauses loads; only idle resumes
                // them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动结束重新加载图片
                    Glide.with(context).resumeRequests();
                } else {
                    Glide.with(context).pauseRequests();
                }
            }
        });
    }

    /**
     * Peels ContextWrapper layers until an Activity appears. A ContextThemeWrapper around an
     * Activity returns the Activity, while an Application context ends at a base that is not a
     * wrapper and yields null.
     */
    private Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected void setLoadModule(boolean enableLoadMore, boolean autoLoadMore, boolean enableLoadMoreEndClick) {
        // Throws NullPointerException if the adapter offers no load-more module; the later calls
        // rely on this first check.
        Objects.requireNonNull(getLoadMoreModule()).setEnableLoadMore(enableLoadMore);
        getLoadMoreModule().setAutoLoadMore(autoLoadMore);
        getLoadMoreModule().setEnableLoadMoreEndClick(enableLoadMoreEndClick);
    }

    protected abstract void initLoadModule(boolean enableLoadMore);

}
