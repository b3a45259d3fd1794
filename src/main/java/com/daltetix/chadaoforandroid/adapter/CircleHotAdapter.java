/*
 * Binds hot circles into rows with a cover image, name, description and two counters. Load more is
 * configurable, with auto-loading on and end-click off.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.HotCircleList;
import com.daltetix.chadaoforandroid.glide.GlideUtil;

import java.util.List;

public class CircleHotAdapter extends BaseTeaAdapter<Object> {
    public CircleHotAdapter(List<Object> data, RecyclerView recyclerView, boolean enableLoadMore) {
        super(R.layout.item_circle_hot, data, recyclerView, enableLoadMore);
    }

    @Override
    protected void initLoadModule(boolean enableLoadMore) {
        // Auto-load on, end-click off, the same settings as CircleCommonAdapter.
        setLoadModule(enableLoadMore,true,false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
        // Items must be HotCircleList; anything else throws ClassCastException.
        HotCircleList circleList = (HotCircleList) item;
        GlideUtil.glidePlaceHolder(getContext(),circleList.circle_img,R.drawable.home_scroll_default,false,DiskCacheStrategy.AUTOMATIC,baseViewHolder.getView(R.id.ivAdapterHotCircle));
        baseViewHolder.setText(R.id.tvAdapterHotCircleTitle,circleList.circle_name);
        baseViewHolder.setText(R.id.tvAdapterHotCircleContent,circleList.circle_desc);
        // With circle_thcount "12" the row reads "共有 12 条内容"; the read count likewise becomes "阅读
        // " plus theme_browsecount.
        baseViewHolder.setText(R.id.tvAdapterHotCircleContentNumber,"共有 "+circleList.circle_thcount+" 条内容");
        baseViewHolder.setText(R.id.tvAdapterHotCircleReadNumber,"阅读 "+circleList.theme_browsecount);
    }
}
