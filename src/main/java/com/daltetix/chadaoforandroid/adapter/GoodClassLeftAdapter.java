/*
 * Renders the left-hand category column, one row per LeadingInGoodClassBean showing gc_name, and
 * highlights a single selected row. The selected index lives in mPosition. setPosition only stores
 * it, so the new highlight appears only once rows are bound again, for example after
 * notifyDataSetChanged.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.LeadingInGoodClassBean;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

public class GoodClassLeftAdapter extends BaseListAdapter<LeadingInGoodClassBean> {
    /**
     * Index of the highlighted row. It starts at 0, so the first category is selected before any
     * setPosition call.
     */
    private int mPosition = 0;

    public GoodClassLeftAdapter(Context context, List<LeadingInGoodClassBean> list) {
        super(context, list);
    }

    @Override
    public View initView(LeadingInGoodClassBean item, View view, ViewGroup viewGroup, int position) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_class_left, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvAdapterClassLeft.setText(list.get(position).gc_name);

        // Both branches set the background, the text colour and the marker visibility, because a
        // recycled view may still carry the selected styling from another row. With mPosition 2,
        // row 2 gets the marker shown and every other row has it set to gone.
        if (position == mPosition) {
            holder.tvAdapterClassLeft.setBackgroundColor(0xfff6f6f6);
            holder.tvAdapterClassLeft.setTextColor(Utils.getColor(R.color.title_common_color));
            holder.adapterGoodRed.setVisibility(View.VISIBLE);
        } else {
            holder.tvAdapterClassLeft.setBackgroundColor(0xffffffff);
            holder.adapterGoodRed.setVisibility(View.GONE);
            holder.tvAdapterClassLeft.setTextColor(Color.parseColor("#ff494949"));
        }

        return view;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    private static class ViewHolder {
        public TextView tvAdapterClassLeft;
        public View adapterGoodRed;

        public ViewHolder(View view) {
            tvAdapterClassLeft = (TextView) view.findViewById(R.id.tvAdapterClassLeft);
            adapterGoodRed = (View) view.findViewById(R.id.adapterGoodRed);
        }
    }
}
