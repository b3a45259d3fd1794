/*
 * Feeds a list of groups where each row shows a group's name with a count badge in its top-end
 * corner, and the row at selectPos is drawn highlighted. Rows are recycled through a ViewHolder
 * kept in the view's tag. The badge is therefore created and bound once per inflated view and only
 * updated on later binds.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.CashierGroupCountBean;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.widget.textview.badge.BadgeView;

import java.util.List;

public class ReceptionGroupAdapter extends BaseListAdapter<CashierGroupCountBean> {
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until a
     * caller assigns another position.
     */
    public int selectPos;

    public ReceptionGroupAdapter(Context mContext, List<CashierGroupCountBean> mDatas) {
        super(mContext, mDatas);
    }

    /**
     * 初始化View
     */
    @Override
    public View initView(CashierGroupCountBean o, View convertView, ViewGroup parent, int position) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext,
                    R.layout.item_reception_index_left, null);
            holder.tvRecLeftTitle =convertView.findViewById(R.id.itemRecLeftText);

            // The badge is attached to the title TextView once, when the row is inflated. Recycled
            // rows reach the same badge through the holder.
            holder.badge = (BadgeView) new BadgeView(mContext).bindTarget(holder.tvRecLeftTitle);
            holder.badge.setBadgeTextSize(10,true);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvRecLeftTitle.setText(o.groupName);

        //显示数量
        holder.badge.setBadgeGravity(Gravity.TOP | Gravity.END);
        holder.badge.setBadgeText(o.groupCount);
        // The count text is always set, but the badge is hidden whenever NumberUtil.getNumberToStr
        // returns 0 for groupCount.
        if (NumberUtil.getNumberToStr(o.groupCount) == 0){
            holder.badge.setVisibility(View.GONE);
        } else {
            holder.badge.setVisibility(View.VISIBLE);
        }


        // Both branches set the background and text colour because a recycled row may previously
        // have been the selected one.
        if (selectPos == position) {
            holder.tvRecLeftTitle.setBackgroundColor(Color.WHITE);
            holder.tvRecLeftTitle.setTextColor(Color.RED);
        } else {
            holder.tvRecLeftTitle.setBackgroundColor(Color.parseColor("#eeeeee"));
            holder.tvRecLeftTitle.setTextColor(Color.BLACK);
        }

        return convertView;
    }


    public class ViewHolder {
        public TextView tvRecLeftTitle;
        public BadgeView badge;
    }


}
