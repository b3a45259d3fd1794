/*
 * Shows category names in the shared grid dialog and marks selected cells with a different
 * background colour and a visible icon. A tap flips that entry's isSelect flag in place and
 * redraws only its cell.
 */
package com.daltetix.chadaoforandroid.dialog.store;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.BaseInfoGcOrBrand;

import java.util.List;

public class TypeDialog extends StoreDialog<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean> {

    public static TypeDialog create(Context mContext, @LayoutRes int layoutId, List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean> mDatas) {

        return new TypeDialog(mContext, layoutId, mDatas);

    }
    private TypeDialog(Context mContext, @LayoutRes int layoutId, List<BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    protected void handlerClick(BaseQuickAdapter adapter, int position, BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean item) {
        // The toggle lives on the caller's bean, and notifyItemChanged re-runs bindHolder for this
        // cell only.
        item.isSelect = !item.isSelect;
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, BaseInfoGcOrBrand.BaseInfoGcOrBrandDatasBean.GcListBean item) {
        holder.setText(R.id.tv_type_name, item.gc_name);
        // The background comes from one of two colour strings chosen by isSelect, so every re-bind
        // sets it again and no colour lingers from a recycled cell.
        holder.setBackgroundColor(R.id.rlStoreAdapter, item.isSelect ? Color.parseColor("#d02a2a") : Color.parseColor("#B2B0B1"));
        // The icon is gone when the item is unselected and shown when it is selected.
        holder.setGone(R.id.iv_select_icon, !item.isSelect);
    }
}
