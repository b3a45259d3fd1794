/*
 * Shows brand entries in the shared grid dialog, where each cell loads the brand image and shows a
 * selection mark. A tap flips that entry's isSelect flag in place and redraws only that cell.
 * After the confirm callback, callers read the choices back from the same list they passed in.
 */
package com.daltetix.chadaoforandroid.dialog.store;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;
import com.daltetix.chadaoforandroid.glide.GlideUtil;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

public class BrandDialog extends StoreDialog<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> {

    /**
     * The constructor is private, so this is the only way to build one. layoutId is the cell
     * layout, and it must contain iv_brand_icon and iv_select_icon.
     */
    public static BrandDialog create(Context mContext, @LayoutRes int layoutId, List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> mDatas) {

        return new BrandDialog(mContext, layoutId, mDatas);

    }
    private BrandDialog(Context mContext, @LayoutRes int layoutId, List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    protected void handlerClick(BaseQuickAdapter baseQuickAdapter, int position, BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean item) {
        // Flipping the bean itself keeps the selection in the caller's list, so nothing else has
        // to record it.
        item.isSelect = !item.isSelect;
        baseQuickAdapter.notifyItemChanged(position);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.BrandListBean item) {
        AppCompatImageView imageView = holder.findView(R.id.iv_brand_icon);
        // Uses brand_pic_url unless Utils.isEmpty reports it empty, then falls back to brand_pic.
        // The context is cast to Activity, so create must be given an Activity.
        GlideUtil.glideDefaultLoader((Activity) getContext(), Utils.isEmpty(item.brand_pic_url) ? item.brand_pic : item.brand_pic_url, false, DiskCacheStrategy.NONE, imageView);
        holder.setVisible(R.id.iv_select_icon, item.isSelect);
    }
}
