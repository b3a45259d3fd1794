/*
 * Shows a plain list of strings, one TextView per row, and recycles views through a ViewHolder
 * stored in each view's tag.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;

import java.util.List;

public class GoodClassRightAdapter extends BaseListAdapter<String> {
    public GoodClassRightAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View initView(String str, View view, ViewGroup viewGroup, int position) {
        ViewHolder holder = null;
        // A null view means there is nothing to recycle, so a row is inflated and its holder is
        // attached as the tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_class_right, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvAdapterClassRight.setText(str);
        return view;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list show up on the next
     * redraw. It then asks the list to bind every row again.
     */
    public void notifyData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        public TextView tvAdapterClassRight;

        public ViewHolder(View view) {
            tvAdapterClassRight = (TextView) view.findViewById(R.id.tvAdapterClassRight);
        }
    }
}
