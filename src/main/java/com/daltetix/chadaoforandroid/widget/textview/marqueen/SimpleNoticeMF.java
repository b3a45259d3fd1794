/*
 * Makes one dark-grey, single-line TextView per PurchaseHomeItemBean showing its title, used as
 * the notices of a MarqueeView.
 */
package com.daltetix.chadaoforandroid.widget.textview.marqueen;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.daltetix.chadaoforandroid.bean.PurchaseHomeItemBean;

/**
 * Notice line of the purchasing home page: one line of text per notice, its title.
 */
public class SimpleNoticeMF extends MarqueeFactory<TextView, PurchaseHomeItemBean> {

    public SimpleNoticeMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(PurchaseHomeItemBean data) {
        TextView textView = new TextView(mContext);
        textView.setText(data.title);
        // setTextSize(float) takes sp, so this is 13 sp.
        textView.setTextSize(13);
        textView.setTextColor(Color.DKGRAY);
        textView.setSingleLine();
        // Long titles end with an ellipsis instead of wrapping, so each marquee slot shows one
        // line.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
