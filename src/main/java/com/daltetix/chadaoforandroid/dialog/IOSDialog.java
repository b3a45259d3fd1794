/*
 * Wraps a platform Dialog in an iOS-style alert with an optional title, message, one or two
 * buttons and a close icon, configured by chained calls. builder() must run first, because it
 * inflates the layout, finds every view and creates the Dialog that all setters write into. Each
 * setter stores its text or listener and raises a show flag. setLayout() then reads those flags to
 * decide which views become visible and which button backgrounds apply. show() runs setLayout()
 * and displays in one step, while finishLayout() and finishShow() split those same two steps.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.daltetix.chadaoforandroid.R;

public class IOSDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private View img_line;
    private AppCompatImageView ivIosCloseDialog;

    /**
     * Set by the matching setters and read only by setLayout(). They are never reset, so a raised
     * flag stays raised for the life of this instance.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private boolean showCloseBtn = false;

    public IOSDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns this so setters can be chained straight after construction. Calling any setter
     * before it fails, because the views and the dialog are still null.
     */
    public IOSDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_iosdialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        ivIosCloseDialog = view.findViewById(R.id.ivIosCloseDialog);

        // 定义Dialog布局和参数
        dialog = new Dialog(this.context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;

    }

    public IOSDialog setTitle(String title) {
        showTitle = true;
        txt_title.setText(title);
        return this;
    }

    public IOSDialog setMsg(String msg) {
        showMsg = true;
        txt_msg.setText(msg);
        return this;
    }

    public IOSDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public IOSDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public IOSDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // An empty label falls back to a default text. The click handler runs the caller's
        // listener, if one was given, and then always dismisses the dialog.
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            dialog.dismiss();
        });
        return this;
    }

    /**
     * Mirrors setPositiveButton for the left-hand button, with its own default label for empty
     * text and the same dismiss after the listener.
     */
    public IOSDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            dialog.dismiss();
        });
        return this;
    }

    public IOSDialog setCloseButton() {
        // The icon only dismisses the dialog, and it becomes visible in setLayout() because this
        // flag is raised.
        showCloseBtn = true;
        ivIosCloseDialog.setOnClickListener(view -> dialog.dismiss());
        return this;
    }

    /**
     * Only ever switches views to VISIBLE and never hides them, so views whose flag is false keep
     * whatever visibility the layout gives them.
     */
    private void setLayout() {
        // 设置Title的显示
        if (!showTitle && !showMsg) {
            txt_title.setText("取消");
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }

        // 用来判断控件的显示
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("提示");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alert_dialog_single_selector);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }

        // Two buttons take the left and right corner backgrounds with the divider between them. A
        // lone button takes the single-button background instead.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alert_dialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alert_dialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.alert_dialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.alert_dialog_single_selector);
        }

        if (showCloseBtn) {
            ivIosCloseDialog.setVisibility(View.VISIBLE);
        }

    }

    public void show() {
        setLayout();
        dialog.show();
    }

    /**
     * 完成布局的重绘
     */
    public IOSDialog finishLayout() {
        // Runs the same visibility pass as show() without displaying. Pair it with finishShow(),
        // which displays without re-running the pass.
        setLayout();
        return this;
    }

    public void finishShow() {
        dialog.show();
    }
}
