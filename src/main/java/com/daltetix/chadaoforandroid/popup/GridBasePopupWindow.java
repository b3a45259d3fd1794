/*
 * Drop-down popup holding a RecyclerView of items; subclasses supply the row layout and fill each
 * row. The constructor inflates the view and creates the adapter at once with no data, so items
 * arrive later through notifyList and click handling through setOnItemListener. showPop then opens
 * the popup under an anchor view, sized to the space left below it.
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

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.BaseTeaAdapter;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

public abstract class GridBasePopupWindow<T> extends PopupWindow {

    private RecyclerView mRecyclerView;

    private List<T> mList;

    private GridPopupAdapter adapter;

    public GridBasePopupWindow(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs from the constructor, before any subclass field is initialised, so getItemLayoutResId
     * must return a value without relying on subclass state.
     */
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup_grid, null);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 如果使用true的话，外界的点击事件就不能响应了
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setAdapter();
    }

    /**
     * Keeps the list and gives it to the adapter as its new data set.
     */
    public void notifyList(List<T> list) {
        this.mList = list;
        if (adapter != null) adapter.setNewData(list);
    }

    private void setAdapter() {
        // mList is still null when this runs from init, so the adapter starts without items.
        adapter = new GridPopupAdapter(getItemLayoutResId(), mList, mRecyclerView);
        // Turns off the adapter's empty view, so an empty list shows nothing instead of a
        // placeholder.
        adapter.setUseEmpty(false);
        mRecyclerView.setAdapter(adapter);
    }

    public void setOnItemListener(OnItemClickListener onItemClickListener) {
        if (adapter != null) adapter.setOnItemClickListener(onItemClickListener);
    }

    public void showPop(View v) {
        // On API 24 and above the height becomes the screen height minus the anchor's bottom, for
        // example 2000 − 350 = 1650 px, so the popup covers only the area under the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int screenHeight = Utils.getScreenHeight();
            int popHeight = screenHeight - rect.bottom;
            setHeight(popHeight);
        }
        showAsDropDown(v, 0, 0);
    }

    public class GridPopupAdapter extends BaseTeaAdapter<T> {

        public GridPopupAdapter(int layoutResId, List<T> data, RecyclerView recyclerView) {
            super(layoutResId, data, recyclerView, false);
        }

        @Override
        protected void initLoadModule(boolean load) {
            setLoadModule(load, false, false);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            bindConvert(helper, item);
        }
    }

    protected abstract int getItemLayoutResId();

    protected abstract void bindConvert(BaseViewHolder helper, T item);
}
