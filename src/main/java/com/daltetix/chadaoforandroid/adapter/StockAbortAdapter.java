/*
 * Lists goods as numbered rows with alternating backgrounds. Each row shows a goods id and a stock
 * figure formatted by NumberUtil.replaceStrZero.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StockAbortBean;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

import java.util.List;

public class StockAbortAdapter extends BaseTeaAdapter<StockAbortBean> {
    public StockAbortAdapter(List<StockAbortBean> data, RecyclerView recyclerView) {
        super(R.layout.item_stock_abort_layout, data, recyclerView, false);
    }

    @Override
    protected void initLoadModule(boolean isLoadEnd) {
        setLoadModule(isLoadEnd, false, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockAbortBean item) {
        // Stripes rows by absolute adapter position: even rows get shape_transparent and odd rows
        // get shape_gray_radius_4.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundResource(R.id.ll_stock_abort_root, R.drawable.shape_transparent);
        } else {
            helper.setBackgroundResource(R.id.ll_stock_abort_root, R.drawable.shape_gray_radius_4);
        }
        // Shows a 1-based row number, so position 0 displays "1" and position 9 displays "10".
        helper.setText(R.id.tv_stock_abort_number, "" + (helper.getAbsoluteAdapterPosition() + 1));
        helper.setText(R.id.tv_good_number, item.goodId);
        // The stock figure is shown as NumberUtil.replaceStrZero returns it.
        helper.setText(R.id.tv_good_stock, NumberUtil.replaceStrZero(item.goodStock));
    }
}
