/*
 * Shows a list of order-state strings in a popup, one row per string, using the item_monarr_pop
 * layout through the base class adapter. Tapping a row closes the popup and then passes that row's
 * text to the listener, if one has been set.
 */
package com.daltetix.chadaoforandroid.popup;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.listener.IBaseOnclickListener;

import java.util.List;

/**
 * 展示订单状态  弹框
 *
 */
public class OrderStatePopupWindow extends BaseDetailPopupWindow<String> {

    private IBaseOnclickListener<String> listener;
    public OrderStatePopupWindow(Context context, List<String> datas) {
        super(context,datas);
        setAdapter(R.layout.item_monarr_pop);
    }

    @Override
    protected void bindToData(BaseViewHolder holder, String s) {
        holder.setText(R.id.tvPopMorry,s);
        // The listener field is read when the click happens, so setOnClickTypeListener can still
        // be called after the rows are bound.
        holder.itemView.setOnClickListener(v -> {
            dismiss();
            if (listener!=null){
                listener.getChooseText(s);
            }
        });
    }

    public void setOnClickTypeListener(IBaseOnclickListener<String> listener){
        this.listener=listener;
    }

}
