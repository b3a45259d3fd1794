/*
 * Backs an expandable list in which each CompanyList is a group row and the entries of its
 * shop_list are the child rows beneath it. Group rows show the company name, a top divider that is
 * hidden on the first row, and vip and entity badges chosen from grade_id and c_state. Child rows
 * take one of two forms. A company whose store has is_shop "0" gets a create-store row. Otherwise
 * the row shows the store with a default-marking button. Both kinds of click go to the
 * OnItemClickImpl set through setOnClickListener. notifyData replaces the list contents in place
 * and redraws.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.CompanyList;

import java.util.List;

/**
 * 切换公司
 */
public class SelectComAdapter extends BaseExpandableListAdapter {

    private Context ctx;
    /**
     * The same list object the caller passed in. notifyData clears and refills it in place, so a
     * caller holding that list sees the new contents too.
     */
    private final List<CompanyList> datas;
    /**
     * May stay null. Both click handlers check it before calling, so taps do nothing until
     * setOnClickListener is called.
     */
    private OnItemClickImpl mItemClick;

    public SelectComAdapter(Context ctx, List<CompanyList> datas) {
        this.ctx = ctx;
        this.datas = datas;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the view shows nothing instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list, or a company whose shop_list is null, gives zero children, so that group
        // expands to nothing.
        if (this.datas == null) {
            return 0;
        }
        if (this.datas.get(groupPosition).shop_list == null) {
            return 0;
        }
        return this.datas.get(groupPosition).shop_list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads shop_list without a null check. The view only asks for positions below
        // getChildrenCount, which is zero when shop_list is null.
        return datas.get(groupPosition).shop_list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids repeat in every group (each group's first child
        // is 0). hasStableIds returning false tells the view not to rely on them across data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // The row is inflated and its views are looked up only once per recycled view. Later binds
        // reuse the GroupHolder stored in the tag.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = View.inflate(ctx, R.layout.heart_select_com, null);
            holder.iv_item_com_icon = convertView.findViewById(R.id.iv_item_com_icon);
            holder.tv_item_com = convertView.findViewById(R.id.tv_item_com);
            holder.iv_item_com_entity = convertView.findViewById(R.id.iv_item_com_entity);
            holder.iv_item_com_vip = convertView.findViewById(R.id.iv_item_com_vip);
            holder.view_item_com = convertView.findViewById(R.id.view_item_com);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        CompanyList companyList = datas.get(groupPosition);
        // The separator is hidden above the first company only. Every later group shows it, so
        // groups read as separated blocks.
        if (groupPosition == 0) {
            holder.view_item_com.setVisibility(View.GONE);
        } else {
            holder.view_item_com.setVisibility(View.VISIBLE);
        }
        // The vip icon shows for grade_id 3 and up and is hidden for 2 or below.
        if (companyList.grade_id > 2) {
            holder.iv_item_com_vip.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_com_vip.setVisibility(View.GONE);
        }
        // TextUtils.equals treats a null c_state as not equal to "20", so the entity icon stays
        // hidden in that case.
        if (TextUtils.equals("20", companyList.c_state)) {
            holder.iv_item_com_entity.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_com_entity.setVisibility(View.GONE);
        }
        // "%1s" only sets a minimum width of one character, so any non-empty name prints
        // unchanged.
        holder.tv_item_com.setText(String.format("%1s", companyList.c_name));
        return convertView;
    }

    public static class GroupHolder {
        public AppCompatImageView iv_item_com_icon;
        public TextView tv_item_com;
        public AppCompatImageView iv_item_com_entity;
        public AppCompatImageView iv_item_com_vip;
        public View view_item_com;
    }

    /**
     * Clears the shared list first and then copies arrayLs into it. If arrayLs were that same
     * list, the clear would empty it before addAll ran.
     */
    public void notifyData(List<CompanyList> arrayLs) {
        this.datas.clear();
        this.datas.addAll(arrayLs);
        this.notifyDataSetChanged();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = View.inflate(ctx, R.layout.item_com_select, null);
            holder.tv_com_store_name = convertView.findViewById(R.id.tv_com_store_name);
            holder.tv_com_store_is_default = convertView.findViewById(R.id.tv_com_store_is_default);
            holder.view_com_store_child = convertView.findViewById(R.id.view_com_store_child);
            holder.llSelectStoreName = convertView.findViewById(R.id.llSelectStoreName);
            holder.llAdapterCreateStoreName = convertView.findViewById(R.id.llAdapterCreateStoreName);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Fetched through getChild and getGroup and kept final, so the click lambdas below capture
        // this row's store and company.
        final CompanyList.ShopList storeList = (CompanyList.ShopList) getChild(groupPosition, childPosition);
        final CompanyList comList = (CompanyList) getGroup(groupPosition);
        // Here is_shop "0" makes the row a create-store entry. Tapping it passes the company's
        // c_id, not a store.
        if (TextUtils.equals("0", storeList.is_shop)) {   // 0:没有门店 1:有门店
            holder.llAdapterCreateStoreName.setVisibility(View.VISIBLE);
            holder.llSelectStoreName.setVisibility(View.GONE);
            // The listener is set again on every bind and replaces the one on a recycled view, so
            // a tap always reports the company now shown in the row.
            holder.llAdapterCreateStoreName.setOnClickListener(view -> {
                if (null != mItemClick) {
                    mItemClick.onCreateStoreName(comList.c_id);
                }
            });
        } else {
            holder.llAdapterCreateStoreName.setVisibility(View.GONE);
            holder.llSelectStoreName.setVisibility(View.VISIBLE);
            // Hides the bottom divider on a group's last store. For example, with 3 stores,
            // childPosition 2 hides it and positions 0 and 1 show it.
            if (childPosition == this.getChildrenCount(groupPosition) - 1) {
                holder.view_com_store_child.setVisibility(View.GONE);
            } else {
                holder.view_com_store_child.setVisibility(View.VISIBLE);
            }
            // Only is_default "0" shows the "设为默认" prompt. Any other value, including null, shows
            // the "默认" label.
            if (TextUtils.equals("0", storeList.is_default)) {
                holder.tv_com_store_is_default.setBackgroundColor(Color.parseColor("#FF979797"));
                holder.tv_com_store_is_default.setText("设为默认");
            } else {
                holder.tv_com_store_is_default.setBackgroundColor(Color.parseColor("#FFD32140"));
                holder.tv_com_store_is_default.setText("默认");
            }
            holder.tv_com_store_name.setText(String.format("%1s", storeList.shop_name));
            holder.tv_com_store_is_default.setOnClickListener(view -> {
                // A store already marked "1" ignores the tap, so onIsDefaultClick fires only for
                // stores not yet default.
                if (TextUtils.equals("1", storeList.is_default)) {
                    return;
                }
                if (null != this.mItemClick) {
                    this.mItemClick.onIsDefaultClick(storeList);
                }
            });
        }
        return convertView;
    }

    public static class ChildHolder {
        public AppCompatTextView tv_com_store_name;
        public AppCompatTextView tv_com_store_is_default;
        public View view_com_store_child;
        public LinearLayout llSelectStoreName;
        public LinearLayout llAdapterCreateStoreName;
    }

    /**
     * Returning true lets the list deliver clicks on child rows as well as on groups.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setOnClickListener(OnItemClickImpl itemClick) {
        this.mItemClick = itemClick;
    }

    /**
     * Callbacks for child rows. onIsDefaultClick receives the tapped store, and onCreateStoreName
     * receives the owning company's c_id.
     */
    public interface OnItemClickImpl {
        void onIsDefaultClick(CompanyList.ShopList storeList);
        void onCreateStoreName(String comID);
    }
}
