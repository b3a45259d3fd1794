/*
 * Shows one row per revenue entry: its time label and its total formatted by
 * NumberUtil.getNoZeroCurrency. Elements are held as Object and cast to RevenueMonthDayBean in
 * convert, so the list must contain only that type. Unlike the record adapters, it passes false to
 * the base constructor and for both setLoadModule flags.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.RevenueMonthDayBean;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

import java.util.List;

public class RevenueAccountAdapter extends BaseTeaAdapter<Object> {

    public RevenueAccountAdapter(@Nullable List<Object> data, RecyclerView rv) {
        super(R.layout.item_revenue_info, data, rv, false);
    }

    @Override
    protected void initLoadModule(boolean isFrist) {
        this.setLoadModule(isFrist, false, false);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object o) {
        RevenueMonthDayBean bean = (RevenueMonthDayBean) o;

        helper.setText(R.id.tvAdapterRevenueMonthDay, bean.time);
        helper.setText(R.id.tvAdapterRevenueMonthDayMoney, NumberUtil.getNoZeroCurrency(bean.total));
    }
}
