/*
 * Base class for a modal grid picker. The constructor builds an AlertDialog from a fixed container
 * layout and fills its RecyclerView with a three-column grid of cells, using the layout id that a
 * subclass supplies. The inner adapter passes every cell to bindHolder, and item taps go through
 * onItemClick to handlerClick, so subclasses decide both how a cell looks and what a tap changes.
 * The close and confirm views both dismiss the dialog, and only confirm fires the listener first.
 * The listener carries no data, so callers read the selections from the list they supplied.
 */
package com.daltetix.chadaoforandroid.dialog.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.decoration.GridSpacingItemDecoration;
import com.daltetix.chadaoforandroid.utils.DensityUtils;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

/**
 * 网格选择弹窗，点击确定时回调监听
 */
public abstract class StoreDialog<T> implements View.OnClickListener, OnItemClickListener {

    private final AlertDialog alertDialog;
    private final Context mContext;
    /**
     * This is the same list handed to the adapter, so adapter positions index it directly.
     */
    private List<T> mDatas;
    private IOnChooseDataListener listener;
    /**
     * Shared by the layout manager and the spacing decoration, so both agree on three columns.
     */
    private static int SPAN_SIZE = 3;

    StoreDialog(Context mContext, @LayoutRes int layoutId, List<T> mDatas) {

        this.mContext = mContext;
        this.mDatas = mDatas;
        this.alertDialog = new AlertDialog.Builder(mContext, R.style.dialog_store)
                .create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_store, null);
        alertDialog.setView(view);
        // An outside touch does not cancel the dialog, so the close and confirm views are the
        // usual ways out.
        alertDialog.setCanceledOnTouchOutside(false);
        initView(view, layoutId);
    }

    /**
     * 拿到控件
     */
    private void initView(View dialogView, int layoutId) {
        TextView closeView = dialogView.findViewById(R.id.tvClassDiaLogClose);
        RecyclerView mRecyclerView = dialogView.findViewById(R.id.recyclerView);
        TextView affirmView = dialogView.findViewById(R.id.tvDialogAffirm);
        setViewClick(closeView, affirmView);
        initRecyclerView(mRecyclerView, layoutId);
    }

    /**
     * 初始化
     */
    private void initRecyclerView(RecyclerView mRecyclerView, int layoutId) {

        StoreAdapter storeAdapter = new StoreAdapter(layoutId, mDatas);
        // Item animation runs only the first time each cell appears, not on every re-bind after
        // notifyItemChanged.
        storeAdapter.setAnimationFirstOnly(true);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, SPAN_SIZE);
        mRecyclerView.setLayoutManager(layoutManager);
        int dimenResource = Utils.getDimenResource(R.dimen.padding6);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SPAN_SIZE, dimenResource, false));
        mRecyclerView.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(this);
    }

    private class StoreAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        public StoreAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, T item) {
            bindHolder(holder, item);
        }
    }

    /**
     * 设置 取消 确定 的监听
     */
    private void setViewClick(TextView cancleView, TextView affirmView) {
        affirmView.setOnClickListener(this);
        cancleView.setOnClickListener(this);
    }

    /**
     * Must be called after construction to display the dialog.
     */
    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
            // The size is applied after show(). For example, on a 1080x1920 display the height
            // becomes (int)(1920*0.7)=1344 and the width (int)(1080*0.8)=864.
            WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
            attributes.height = (int) (DensityUtils.getDisplayMetrics().heightPixels * 0.7);
            attributes.width = (int) (DensityUtils.getDisplayMetrics().widthPixels * 0.8);
            alertDialog.getWindow().setAttributes(attributes);
        }
    }

    private void dismiss() {
        if (alertDialog != null)
            alertDialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        // Only confirm notifies the listener. Any other registered view, here the close view,
        // falls through to dismiss alone.
        switch (v.getId()) {
            case R.id.tvDialogAffirm:
                if (listener != null)
                    listener.chooseDataListener();
                break;
        }
        // Runs for both views, so confirming also closes the dialog.
        dismiss();
    }

    protected Context getContext() {
        return this.mContext;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        T item = this.mDatas.get(position);
        // Null entries are ignored, so subclasses never receive a null item.
        if (item == null) return;
        handlerClick(adapter, position, item);
    }

    /**
     * Called for each non-null item tap. Subclasses change the item and refresh its cell through
     * the adapter.
     */
    protected abstract void handlerClick(BaseQuickAdapter adapter, int position, T item);

    /**
     * Called from convert for every bind, including re-binds after notifyItemChanged, so it must
     * draw the cell entirely from the item's current state.
     */
    protected abstract void bindHolder(BaseViewHolder holder, T item);

    /**
     * Holds one listener, and a later call replaces the earlier one.
     */
    public void setOnChooseDataListener(IOnChooseDataListener listener) {
        this.listener = listener;
    }

    public interface IOnChooseDataListener {
        void chooseDataListener();
    }


}
