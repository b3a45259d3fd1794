/*
 * Full-screen drop-down popup that lists items in a RecyclerView and leaves how each row is filled
 * to subclasses through bindToData. The constructor inflates the layout and fixes the window
 * behaviour. A caller then picks a list or grid layout with setAdapter or setGridAdapter, and
 * finally calls showPop with the anchor view.
 */
package com.daltetix.chadaoforandroid.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.decoration.GridSpacingItemDecoration;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

/**
 * Describe: 弹出窗口抽离基类
 * <p>
 */
public abstract class BaseDetailPopupWindow<T> extends PopupWindow {

    private Context mContext;

    private RecyclerView recyclerView;

    List<T> list;

    private PopAdapter adapter;


    public BaseDetailPopupWindow(Context context, List<T> list) {
        super(context);
        this.list = list;
        this.mContext = context;
        initPopupWindow();
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_layout, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fully transparent background lets the layout's own look show through the window.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupAnim);
    }

    /**
     * Must be called before showPop, since the RecyclerView has no adapter or layout manager until
     * setAdapter or setGridAdapter runs.
     */
    public void setAdapter(int layoutResId) {
        adapter = new PopAdapter(layoutResId, list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    public void setGridAdapter(int layoutResId, int spanCount, int itemSpace) {
        adapter = new PopAdapter(layoutResId, list);
        adapter.setAnimationFirstOnly(true);//保证非第一次加载的流畅性
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, itemSpace, false));
        recyclerView.setAdapter(adapter);
    }

    public void showPop(View v) {
        // 隐藏软键盘
        Utils.hideSoftInput(v);
        // On API 24 and above the height is cut to the space below the anchor, so the popup covers
        // only the area under it. For example, a 1920 px screen with the anchor's bottom at 300 px
        // gives a 1620 px popup. Older versions keep the full-height setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int screenHeight = v.getResources().getDisplayMetrics().heightPixels;
            int popHeight = screenHeight - rect.bottom;
            setHeight(popHeight);
        }
        // Shown 5 px below the anchor's bottom-left corner.
        showAsDropDown(v, 0, 5);
    }

    protected abstract void bindToData(BaseViewHolder helper, T item);

    /**
     * Sends each row to bindToData, so subclasses control row binding without writing their own
     * adapter.
     */
    private class PopAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public PopAdapter(int layoutResId, List<T> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            bindToData(helper, item);
        }
    }
}
