/*
 * Lists purchase categories, with exactly one position drawn highlighted and every other row drawn
 * in the plain style. A caller moves the highlight with notifyData, which rebinds all rows so the
 * previously highlighted row returns to the plain style. Row views are recycled through a holder
 * stored in the view's tag.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.ClassifyListBean;

import java.util.List;

public class PurchaseClassAdapter extends BaseListAdapter<ClassifyListBean> {

    /**
     * Index of the highlighted row; it starts at 0, so the first category is highlighted before
     * any call to notifyData.
     */
    private int mPosition = 0;
    public PurchaseClassAdapter(Context context, List<ClassifyListBean> data) {
        super(context, data);
    }

    @Override
    public View initView(ClassifyListBean item, View view, ViewGroup viewGroup, int position) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_purchase_classify, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvAdapterPurchaseClassify.setText(((ClassifyListBean) getItem(position)).gc_name);
        // The highlighted row gets the red background 0xfff74042 with white text, and every other
        // row gets a white background with dark grey text, so a recycled row never keeps the
        // highlight.
        if (mPosition == position){
            holder.tvAdapterPurchaseClassify.setBackgroundColor(0xfff74042);
            holder.tvAdapterPurchaseClassify.setTextColor(Color.WHITE);
        }else{
            holder.tvAdapterPurchaseClassify.setBackgroundColor(Color.WHITE);
            holder.tvAdapterPurchaseClassify.setTextColor(Color.parseColor("#ff494949"));
        }
        return view;
    }

    /**
     * Redraws the whole list, so calling notifyData(2) after notifyData(0) moves the highlight
     * from the first row to the third.
     */
    public void notifyData(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }


    private static class ViewHolder {
        public TextView tvAdapterPurchaseClassify;

        public ViewHolder(View view) {
            tvAdapterPurchaseClassify = (TextView) view.findViewById(R.id.tvAdapterPurchaseClassify);
        }


    }
}
