/*
 * Feeds DiscountGoodsList items into a RecyclerView. Each row is a single image loaded from
 * goods_image through GlideUtil, with home_scroll_default as the placeholder.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.DiscountGoodsList;
import com.daltetix.chadaoforandroid.glide.GlideUtil;

import java.util.List;

public class ImageAdapter extends BaseTeaAdapter<DiscountGoodsList> {
    public ImageAdapter(@Nullable List<DiscountGoodsList> data, RecyclerView rv) {
        super(R.layout.layout_image, data, rv, false);
    }

    @Override
    protected void initLoadModule(boolean enableSwipe) {
        setLoadModule(enableSwipe, false, false);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DiscountGoodsList item) {

        // The holder view is cast to ImageView because the loader needs an ImageView target.
        // DiskCacheStrategy.AUTOMATIC lets Glide choose what to cache based on the image source.
        GlideUtil.glidePlaceHolder(getContext(), item.goods_image, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC, (ImageView) holder.getView(R.id.imageViewAdapter));
    }
}
