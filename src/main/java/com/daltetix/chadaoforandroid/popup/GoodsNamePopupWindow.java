/*
 * Small wrap-content popup that shows one goods name next to an anchor view. Set the name with
 * setGoodsName, then place the popup with showLocation using the anchor's position on screen.
 */
package com.daltetix.chadaoforandroid.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;

public class GoodsNamePopupWindow extends PopupWindow {

    private TextView tvPopupWindowName;
    private Context mContext;

    public GoodsNamePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initStyle();
    }

    private void initStyle() {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layput_good_name_popup_window, null);
        tvPopupWindowName = view.findViewById(R.id.tvPopupWindowName);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }


    public void setGoodsName(String goodsName) {
        // An empty or null name leaves the previous text in place.
        if (StringUtils.isEmpty(goodsName)) return;
        tvPopupWindowName.setText(goodsName);
    }

    public void showLocation(View anchorView, int gravity, int offsetX) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // The position is the anchor's top-left corner on screen shifted right by offsetX. For
        // example, an anchor at (100, 400) with offsetX 20 gives (120, 400), read relative to
        // gravity.
        showAtLocation(anchorView, gravity, location[0] + offsetX, location[1]);
    }
}
