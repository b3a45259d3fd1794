/*
 * Turns a list of purchase gift entries into child rows: setDataList clears the old children, then
 * inflates and fills one item_gift view per entry in list order, so the rows match the last
 * non-empty list passed in.
 */
package com.daltetix.chadaoforandroid.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.PurchaseGiftBean;

import java.util.List;

public class GiftLinearLayout extends LinearLayout {

    private Context context;

    public GiftLinearLayout(Context context) {
        this(context, null);
    }

    public GiftLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setDataList(List<PurchaseGiftBean> list) {
        // A null or empty list returns before removeAllViews, so rows from an earlier call stay on
        // screen.
        if (list == null || null != list && 0 == list.size()) return;
        this.removeAllViews();
        initViewWithAll(list);
    }

    private void initViewWithAll(List<PurchaseGiftBean> list) {
        for (int i = 0; i < list.size(); i++) {
            PurchaseGiftBean bean = list.get(i);
            //  根据datas直接动态创建View.
            View view = getView(bean);
            addView(view);

        }
    }

    private View getView(PurchaseGiftBean bean) {
        // With attachToRoot false, this layout supplies the layout params but the caller adds the
        // view itself, so each row is added exactly once.
        View v = LayoutInflater.from(context).inflate(R.layout.item_gift, this, false);
        TextView tvItemGiftName = v.findViewById(R.id.tvItemGiftName);
        TextView tvItemGiftNum = v.findViewById(R.id.tvItemGiftNum);
        tvItemGiftName.setText(bean.goods_name);
        // The count gets an X prefix, so 3 becomes X3.
        tvItemGiftNum.setText(String.format("X%s", bean.goods_num));
        return v;
    }
}
