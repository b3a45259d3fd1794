/*
 * Full-width bottom-sheet dialog that lets the user tick any number of stores from a list and
 * returns the selection as two comma-joined strings. Selection state lives on each StoreAllBean's
 * isChoose flag, which row taps toggle. Pressing confirm walks the adapter's data, builds the
 * strings and passes them to the registered IChoiceStoresListener before dismissing. ButterKnife
 * binds the views in onCreate, so none of them exist before show triggers onCreate.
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
 * 门店多选
 */
public class StoreChoiceLotDialog extends Dialog implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvDialogConfirmStore)
    TextView tvDialogConfirmStore;

    private final List<StoreAllBean> datas;
    private StoreListAdapter adapter;

    /**
     * Reused buffers for the confirm result. parseStore clears both before each rebuild, so
     * repeated confirms do not pile up earlier selections.
     */
    private StringBuilder storeNames = new StringBuilder();
    private StringBuilder storeIDAndNames = new StringBuilder();

    public StoreChoiceLotDialog(@NonNull Context context, List<StoreAllBean> datas) {
        super(context, R.style.dialog_store);
        this.datas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store_layout);
        setCanceledOnTouchOutside(false);
        // Binding must follow setContentView, because the binding looks the views up in the
        // window's decor view. initData and initListener then rely on those fields.
        ButterKnife.bind(this);
        initData();
        initListener();
        parseWindow();
    }

    private void initData() {
        adapter = new StoreListAdapter(datas, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initListener() {
        tvDialogConfirmStore.setOnClickListener(this);
    }

    private void parseWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sheet spans the full width and the screen height minus the status bar, so it covers
        // everything below the status bar.
        int screenHeight = Utils.getScreenHeight();
        int statusBarHeight = Utils.getStatusBarHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = screenHeight - statusBarHeight;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDialogConfirmStore:
                //提交选中
                boolean validStores = parseStore();
                // With nothing ticked, an error toast appears, the dialog stays open and no
                // callback is made.
                if (!validStores) {
                    XToastUtils.error(R.string.str_select_store_error_empty);
                    return;
                }
                if (listener != null)
                    listener.onChoiceStore(storeNames.toString(), storeIDAndNames.toString());
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Collects the ticked stores in adapter order. With stores (id 3, A) and (id 7, B) ticked,
     * storeNames becomes "A,B," and storeIDAndNames becomes "3|A,7|B,", each with a trailing
     * comma. Returns true when at least one store is ticked.
     */
    private boolean parseStore() {
        storeNames.setLength(0);
        storeIDAndNames.setLength(0);
        List<StoreAllBean> data = adapter.getData();
        for (StoreAllBean bean : data) {
            if (bean.isChoose) {
                storeNames.append(bean.shop_name).append(",");
                storeIDAndNames.append(bean.shop_id).append("|").append(bean.shop_name).append(",");
            }
        }

        return storeNames.length() != 0;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //数据多选
        StoreAllBean item = (StoreAllBean) adapter.getItem(position);
        // Flips the flag on the bean itself, so this flag is what parseStore later reads. The
        // adapter here is the callback parameter, not the field, and notifyItemChanged redraws
        // only the tapped row.
        item.isChoose = !item.isChoose;
        adapter.notifyItemChanged(position);
    }

    /**
     * Optional. When null, confirm still validates and dismisses but reports nothing.
     */
    private IChoiceStoresListener listener;

    public interface IChoiceStoresListener {
        void onChoiceStore(String storeNames, String storeIDAndNames);
    }

    public void setListener(IChoiceStoresListener listener) {
        this.listener = listener;
    }
}
