/*
 * Full-screen guide overlay that dims the screen behind a hint layout and closes when its root
 * view is tapped.
 */
package com.daltetix.chadaoforandroid.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.daltetix.chadaoforandroid.R;

/**
 * Describe: 商品列表点击引导
 * <p>
 */
public class GuidePopupWindow extends PopupWindow {

    private final Context mContext;

    public GuidePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_good_guide, null);
        setContentView(view);
        // Tapping the root view dismisses the overlay. The window is full screen and outside
        // touches are not turned on, so this listener is what closes it on a tap.
        view.findViewById(R.id.guideRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // This is a hex ARGB literal, like 0x00000000 used elsewhere.
        setBackgroundDrawable(new ColorDrawable(0x44000000));
        // 如果使用true的话，外界的点击事件就不能响应了
        setFocusable(true);
        setAnimationStyle(R.style.guide_animation);
    }
}
