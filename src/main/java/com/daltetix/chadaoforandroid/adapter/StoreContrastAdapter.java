/*
 * Fills a plain list with store comparison rows. Each row has a ranked name and eight figures,
 * most of them formatted by NumberUtil.getNoZeroCurrency. The flag set at construction decides
 * which of two column sets is visible. Target, card shipments, retail shipments and stored value
 * are never hidden.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.ContrastListBean;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

/**
 * 店铺排行
 */
public class StoreContrastAdapter extends BaseListAdapter<ContrastListBean> {

    /**
     * Fixed for the adapter's lifetime. Only 0 selects the figures-only mode, and every other
     * value selects the named mode.
     */
    private int flag;

    public StoreContrastAdapter(Context context, List<ContrastListBean> shtCalLs, int flag) {
        super(context, shtCalLs);
        this.flag = flag;
    }

    @Override
    public View initView(ContrastListBean item, View convertView, ViewGroup parent, int position) {
        ViewHolder holder;
        View view;
        // Inflates and looks up the views only for a new row. Recycled rows reuse the ViewHolder
        // kept in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with attach false applies the list's layout params without adding
            // the view twice.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_store_contrast, parent, false);
            holder.tvAdapterContrastName = view.findViewById(R.id.tvAdapterContrastName);
            holder.tvAdapterContrastMoney = view.findViewById(R.id.tvAdapterContrastMoney);
            holder.tvAdapterContrastOutGood = view.findViewById(R.id.tvAdapterContrastOutGood);
            holder.tvAdapterContrastLS = view.findViewById(R.id.tvAdapterContrastLS);
            holder.tvAdapterContrastStoreValue = view.findViewById(R.id.tvAdapterContrastStoreValue);
            holder.tvAdapterContrastPercent = view.findViewById(R.id.tvAdapterContrastPercent);
            holder.tvAdapterContrastNumber = view.findViewById(R.id.tvAdapterContrastNumber);
            holder.tvAdapterContrastPrice = view.findViewById(R.id.tvAdapterContrastPrice);
            holder.tvAdapterContrastTarget = view.findViewById(R.id.tvAdapterContrastTarget);
            view.setTag(holder);    // 绑定ViewHolder
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Pads the first nine ranks to two digits. Position 0 gives "01   name", position 8 gives
        // "09   name", and position 9 gives "10   name".
        if (position < 9) {
            holder.tvAdapterContrastName.setText(String.format("0%s   %s", position + 1, item.shop_name));
        } else {
            holder.tvAdapterContrastName.setText(String.format("%s   %s", position + 1, item.shop_name));
        }
        // Money amounts go through getNoZeroCurrency. Rate and count are shown as they arrive.
        Utils.setData(holder.tvAdapterContrastMoney, NumberUtil.getNoZeroCurrency(item.amounts));   // 营业额
        Utils.setData(holder.tvAdapterContrastPercent, item.rate);    // 业绩占比
        Utils.setData(holder.tvAdapterContrastNumber, item.count);  // 成交数量
        Utils.setData(holder.tvAdapterContrastPrice, NumberUtil.getNoZeroCurrency(item.avg));   // 单笔均价
        Utils.setData(holder.tvAdapterContrastTarget, NumberUtil.getNoZeroCurrency(item.deeds));    // 业绩目标
        Utils.setData(holder.tvAdapterContrastOutGood, NumberUtil.getNoZeroCurrency(item.cardOrder));    // 卡次出货
        Utils.setData(holder.tvAdapterContrastLS, NumberUtil.getNoZeroCurrency(item.retailOrder)); // 零售出货
        Utils.setData(holder.tvAdapterContrastStoreValue, NumberUtil.getNoZeroCurrency(item.balance_amount));    // 存储价值

        // Flag 0 hides the name and shows turnover, share, count and average price. Any other flag
        // does the reverse. Both branches set all five views, so recycled rows never keep the
        // wrong mode.
        if (flag == 0) {
            holder.tvAdapterContrastName.setVisibility(View.GONE);
            holder.tvAdapterContrastMoney.setVisibility(View.VISIBLE);
            holder.tvAdapterContrastPercent.setVisibility(View.VISIBLE);
            holder.tvAdapterContrastNumber.setVisibility(View.VISIBLE);
            holder.tvAdapterContrastPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvAdapterContrastName.setVisibility(View.VISIBLE);
            holder.tvAdapterContrastMoney.setVisibility(View.GONE);
            holder.tvAdapterContrastPercent.setVisibility(View.GONE);
            holder.tvAdapterContrastNumber.setVisibility(View.GONE);
            holder.tvAdapterContrastPrice.setVisibility(View.GONE);
        }

        return view;
    }

    public static class ViewHolder {
        public TextView tvAdapterContrastName;
        public TextView tvAdapterContrastMoney;
        public TextView tvAdapterContrastPercent;
        public TextView tvAdapterContrastNumber;
        public TextView tvAdapterContrastPrice;

        public TextView tvAdapterContrastTarget;
        public TextView tvAdapterContrastOutGood;
        public TextView tvAdapterContrastLS;
        public TextView tvAdapterContrastStoreValue;
    }
}
