/*
 * A bottom sheet of tappable text rows with a cancel row. builder() must run first, since it
 * creates the dialog and layout that setCancelable, setCanceledOnTouchOutside and show use. Items
 * can be added before or after builder(), because show turns the current list into views each
 * time. Tapping any row dismisses the dialog. destroyView releases everything, and builder() is
 * needed again before the next show.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 仿 iOS 底部操作表: 一列选项加一个取消; 选项序号从 1 开始
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private final List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // The grey root background shows through the margins between rows, which act as dividers.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        ScrollView scrollView = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        root.addView(scrollView);
        TextView cancel = createItem("取消", Color.parseColor("#333333"));
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = dp(8);
        // Cancel only dismisses; no item listener is called.
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancel);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background with bottom gravity and full width makes the sheet span
        // the screen's bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The color must not be null, because show reads item.color.getName(). A null listener is
     * allowed.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        // Clearing first means a second show does not duplicate the rows.
        content.removeAllViews();
        // Indexes are 1-based: with three items, the listeners receive 1, 2 and 3.
        for (int i = 1; i <= sheetItems.size(); i++) {
            final int index = i;
            final SheetItem item = sheetItems.get(i - 1);
            TextView textView = createItem(item.name, Color.parseColor(item.color.getName()));
            ((LinearLayout.LayoutParams) textView.getLayoutParams()).topMargin = i == 1 ? 0 : 1;
            textView.setOnClickListener(v -> {
                // The listener runs before the dialog is dismissed.
                if (item.listener != null) item.listener.onClick(index);
                dialog.dismiss();
            });
            content.addView(textView);
        }
    }

    private TextView createItem(String text, int color) {
        TextView textView = new TextView(context);
        // Every row is full width and 48dp high, with white background and centred 17sp text.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(17);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }

    private int dp(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 48dp at density 1.33 is
        // 63.84 + 0.5 = 64.34, which gives 64.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    /**
     * 页面销毁时调用, 关闭并释放对话框
     */
    public void destroyView() {
        // After this call, dialog and content are null, so show and the setters must wait for
        // another builder().
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
        content = null;
        sheetItems.clear();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener listener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    public enum SheetItemColor {
        /**
         * The hex string is parsed with Color.parseColor when the rows are built in show.
         */
        Blue("#037BFF");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
