/*
 * Lists membership grades, each row showing grade_name next to the money value of a
 * MemberInfoBean.GradeListBean.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.MemberInfoBean;

import java.util.List;

public class MemberSpeciallyAdapter extends BaseListAdapter<MemberInfoBean.GradeListBean> {

    public MemberSpeciallyAdapter(Context context, List<MemberInfoBean.GradeListBean> list) {
        super(context, list);
    }

    @Override
    public View initView(MemberInfoBean.GradeListBean item, View view, ViewGroup viewGroup, int position) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            // View.inflate with a null parent ignores the root layout parameters from the XML, so
            // the list supplies default ones. The two TextViews are looked up once here and kept
            // in the tagged holder.
            view = View.inflate(mContext, R.layout.adapter_member_specially, null);
            holder.tvAdapterStoreNumber = (TextView) view.findViewById(R.id.tvAdapterStoreNumber);
            holder.tvAdapterStoreNumberDetail = (TextView) view.findViewById(R.id.tvAdapterStoreNumberDetail);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvAdapterStoreNumber.setText(item.grade_name);
        holder.tvAdapterStoreNumberDetail.setText(item.money);

        return view;
    }

    /**
     * A plain field holder, filled in by initView rather than by its own constructor.
     */
    private class ViewHolder {
        public TextView tvAdapterStoreNumber;
        public TextView tvAdapterStoreNumberDetail;
    }
}
