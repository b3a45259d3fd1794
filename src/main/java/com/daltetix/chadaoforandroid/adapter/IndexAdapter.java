/*
 * Shows StoreHomeBean.VerifyBean entries as items with a name and an image. The image is loaded
 * through GlideUtil using the Activity given to the constructor.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreHomeBean;
import com.daltetix.chadaoforandroid.glide.GlideUtil;

import java.util.List;

public class IndexAdapter extends BaseTeaAdapter<StoreHomeBean.VerifyBean> {

    private final Activity mActivity;

    public IndexAdapter(Activity context, List<StoreHomeBean.VerifyBean> beans, RecyclerView rv) {
        super(R.layout.item_homefrg, beans, rv, false);
        this.mActivity = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreHomeBean.VerifyBean item) {
        // The %1s pattern only sets a minimum width of one, so the text is names unchanged, or the
        // word null when names is null.
        holder.setText(R.id.tvItemHomeName, String.format("%1s", item.names));
        GlideUtil.glideDefaultLoader(mActivity, item.img_url, true, DiskCacheStrategy.RESOURCE, (ImageView) holder.getView(R.id.ivItemHomePic));

    }

    @Override
    protected void initLoadModule(boolean enableSwipe) {
        // Returns early when there is no load-more module. Otherwise load-more follows
        // enableSwipe, starts on its own as the list end is reached, and ignores taps on the end
        // view.
        if (getLoadMoreModule() == null) return;
        getLoadMoreModule().setEnableLoadMore(enableSwipe);
        getLoadMoreModule().setAutoLoadMore(true);
        getLoadMoreModule().setEnableLoadMoreEndClick(false);
    }
}
