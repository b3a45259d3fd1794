/*
 * Binds each AttrBean to one list row that shows the attribute name, followed by a full-width
 * colon, beside its value text. Rows are recycled: a new view is inflated only when none is handed
 * in, and the ViewHolder stored in the view's tag avoids repeating the findViewById lookups.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.AttrBean;

import java.util.List;

public class GoodAttrAdapter extends BaseListAdapter<AttrBean> {


    public GoodAttrAdapter(Context context, List<AttrBean> list) {
        super(context, list);
    }

    @Override
    public View initView(AttrBean item, View view, ViewGroup viewGroup, int position) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating against viewGroup with attachToRoot false keeps the layout's own
            // parameters and leaves attaching the row to the list itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_good_attr, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvAdapterGoodAttrName.setText(String.format("%s：", item.attr_name));
        holder.tvAdapterGoodAttrState.setText(item.sttr_info);
        return view;
    }

    private static class ViewHolder {
        public TextView tvAdapterGoodAttrName;
        public TextView tvAdapterGoodAttrState;

        public ViewHolder(View view) {
            tvAdapterGoodAttrName = (TextView) view.findViewById(R.id.tvAdapterGoodAttrName);
            tvAdapterGoodAttrState = (TextView) view.findViewById(R.id.tvAdapterGoodAttrState);
        }
    }
}
