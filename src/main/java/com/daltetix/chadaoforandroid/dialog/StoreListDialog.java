/*
 * Full-width bottom-sheet dialog for choosing exactly one store from a list and returning its
 * StoreAllBean on confirm. lastPos tracks the selected index across taps: onItemClick moves the
 * isChoose flag from the old row to the new one, and onClick hands datas.get(lastPos) to the
 * registered IChoiceStoreListener before dismissing. The constructor's pos argument seeds lastPos,
 * with -1 meaning nothing is selected yet. Views are bound in onCreate, so they exist only once
 * the dialog is shown.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.adapter.StoreListAdapter;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.util.List;

/**
 * 店铺列表 dialog
 */
public class StoreListDialog extends Dialog implements View.OnClickListener, OnItemClickListener {

    /**
     * Index into datas of the current choice, or -1 for none. onClick uses it directly as a list
     * index.
     */
    private int lastPos;
    private final List<StoreAllBean> datas;

    public StoreListDialog(@NonNull Context context, List<StoreAllBean> data, int pos) {
        super(context, R.style.dialog_store);
        datas = data;
        lastPos = pos;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvDialogConfirmStore)
    TextView tvDialogConfirmStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store_layout);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        initData();
        initListener();
        parseWindow();
    }

    private void initData() {
        StoreListAdapter adapter = new StoreListAdapter(datas, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initListener() {
        tvDialogConfirmStore.setOnClickListener(this);
    }

    private void parseWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置对话框位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenHeight = Utils.getScreenHeight();
        int statusBarHeight = Utils.getStatusBarHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    // 设置宽度
        lp.height = screenHeight - statusBarHeight;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDialogConfirmStore:
                //提交选中
                if (lastPos == -1) {
                    XToastUtils.error(R.string.str_select_store_error_empty);
                    return;
                }

                if (listener != null) {
                    // Reads from datas, while onItemClick reads through the adapter. Both are
                    // indexed by the same lastPos.
                    listener.onChoiceStore(datas.get(lastPos));
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //数据单选
        StoreAllBean item = (StoreAllBean) adapter.getItem(position);

        // Tapping the already selected row does nothing, so a choice can be changed but not
        // cleared. For example, with lastPos 2, a tap on row 5 marks row 5 chosen, clears row 2
        // and sets lastPos to 5.
        if (lastPos != position) {
            if (item != null) {
                item.isChoose = true;
                adapter.notifyItemChanged(position);
                //防止初始值，造成异常。先判断位置是不是不小于0
                if (lastPos >= 0) {
                    StoreAllBean lastItem = (StoreAllBean) adapter.getItem(lastPos);
                    lastItem.isChoose = false;
                    adapter.notifyItemChanged(lastPos);
                }
                //更新选中的位置
                lastPos = position;
            }
        }

    }

    /**
     * Optional. With no listener, confirm still dismisses after a valid choice.
     */
    private IChoiceStoreListener listener;

    public interface IChoiceStoreListener {
        void onChoiceStore(StoreAllBean bean);
    }

    public void setListener(IChoiceStoreListener listener) {
        this.listener = listener;
    }
}
