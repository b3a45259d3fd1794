// Stand-in for FlycoDialog (com.flyco.dialog), written from the app's calls: a bottom sheet of the
// items given, over a cancel button; a tap on an item is reported to the app's listener.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

public class ActionSheetDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mCancel;
    private final ArrayAdapter<String> mAdapter;
    private OnOperItemClickL mOnOperItemClickL;
    private float mItemTextSize = 17.5f;
    private int mItemTextColor = Color.parseColor("#44A2FF");

    /** animateView: the view the real library animates with the sheet; not used here. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(card());
        mTitle = new TextView(context);
        mTitle.setText("提示");
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(pad, pad, pad, pad);
        mTitle.setTextColor(Color.parseColor("#8F8F8F"));
        sheet.addView(mTitle);
        mAdapter = new ArrayAdapter<String>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                item.setGravity(Gravity.CENTER);
                item.setMinHeight(dp(48));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSize);
                item.setTextColor(mItemTextColor);
                item.setText(getItem(position));
                return item;
            }
        };
        ListView list = new ListView(context);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (mOnOperItemClickL != null) mOnOperItemClickL.onOperItemClick(parent, view, position, id);
        });
        sheet.addView(list);
        root.addView(sheet);
        mCancel = new TextView(context);
        mCancel.setText("取消");
        mCancel.setGravity(Gravity.CENTER);
        mCancel.setMinHeight(dp(48));
        mCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        mCancel.setTextColor(mItemTextColor);
        mCancel.setBackground(card());
        mCancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        root.addView(mCancel, lp);
        setContentView(root);
    }

    private GradientDrawable card() {
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(dp(5));
        return card;
    }

    private int dp(float dp) {
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mTitle.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionSheetDialog itemTextSize(float itemTextSize) {
        mItemTextSize = itemTextSize;
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public ActionSheetDialog itemTextColor(int itemTextColor) {
        mItemTextColor = itemTextColor;
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public ActionSheetDialog cancelTextSize(float cancelTextSize) {
        mCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelTextSize);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    public void show() {
        // Shown without the slide-up animation that the library plays for its bottom sheets.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
