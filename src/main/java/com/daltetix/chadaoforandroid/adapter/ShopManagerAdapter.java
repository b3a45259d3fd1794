/*
 * Lists stores with an inline-editable name. Each row has an EditText and a toggle label that
 * reads "编辑" while idle and "完成" while editing. One shared text watcher writes typed text back
 * into shop_name of the row recorded in etFocusPos. Rows attach that watcher in
 * onViewAttachedToWindow and remove it in onViewDetachedFromWindow, so only on-screen rows feed
 * it. Confirming an edit reports the shop_id and the new name through IOnChangeShopNameListener.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.util.List;

/**
 * 商户管理适配器
 */
public class ShopManagerAdapter extends BaseTeaAdapter<StoreAllBean> {

    private IOnChangeShopNameListener listener;
    private final AppCompatActivity act;
    /**
     * Data index of the row whose name field last gained or lost focus. It is computed as adapter
     * position minus header count and starts at NO_POSITION.
     */
    private int etFocusPos = RecyclerView.NO_POSITION;
    /**
     * True while convert sets a row's name, so the shared watcher leaves that change alone.
     */
    private boolean isBindingText = false;
    /**
     * One watcher instance is shared by all rows. It cannot tell rows apart, so it writes wherever
     * etFocusPos points.
     */
    private SimpleTextWatch textWatch = new SimpleTextWatch() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (isBindingText) {
                return;
            }
            // Keeps the bean in step with the field as the user types, so rebinding a
            // scrolled-back row shows the edited text.
            getData().get(etFocusPos).shop_name = editable.toString();
        }
    };

    public ShopManagerAdapter(AppCompatActivity act, List<StoreAllBean> data, RecyclerView recyclerView) {
        super(R.layout.item_store_man, data, recyclerView, false);
        this.act = act;
    }

    @Override
    protected void initLoadModule(boolean isLoadEnd) {
        setLoadModule(isLoadEnd, false, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreAllBean item) {
        EditText etAdapterShopName = helper.getView(R.id.etAdapterShopName);
        TextView tvAdapterShopEdit = helper.getView(R.id.tvAdapterShopEdit);
        // The flag is raised around the programmatic setText. Otherwise the watcher would copy
        // this row's name into the row at etFocusPos, which may be a different row. The finally
        // block lowers the flag even if setText throws.
        isBindingText = true;
        try {
            helper.setText(R.id.etAdapterShopName, item.shop_name);
        } finally {
            isBindingText = false;
        }
        // Runs on both gaining and losing focus and records the row either way. Subtracting
        // headers maps to a getData() index; for example, with 1 header, adapter position 3
        // becomes index 2.
        helper.getView(R.id.etAdapterShopName).setOnFocusChangeListener((v, hasFocus) -> {
            etFocusPos = helper.getAdapterPosition() - getHeaderLayoutCount();
        });
        helper.getView(R.id.tvAdapterShopEdit).setOnClickListener(view -> {
            // The label text itself is the row's mode, so "编辑" means the row is about to enter
            // editing.
            if (TextUtils.equals("编辑", tvAdapterShopEdit.getText().toString())) {
                etAdapterShopName.setEnabled(true);
                etAdapterShopName.requestFocus();
                // Puts the caret after the existing name so typing appends to it.
                if (etAdapterShopName.getText().length() > 0) {
                    etAdapterShopName.setSelection(etAdapterShopName.getText().length());
                }
                Utils.hideKeyboard(act);
                tvAdapterShopEdit.setText("完成");
            } else {
                // With no listener the confirm tap is ignored and the row stays in editing mode.
                if (null == listener) {
                    return;
                }
                // An empty name shows an error toast and keeps the row editable, so an empty name
                // is never reported.
                if (StringUtils.isEmpty(etAdapterShopName.getText().toString())) {
                    XToastUtils.error("店铺名称不能为空！");
                    return;
                }

                // Leaves editing mode and hides the keyboard before reporting the new name to the
                // listener.
                tvAdapterShopEdit.setText("编辑");
                etAdapterShopName.clearFocus();
                etAdapterShopName.setEnabled(false);
                KeyboardUtils.hideSoftInput(act);
                listener.changeNameClickListener(item.shop_id, Utils.getData(etAdapterShopName));
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        AppCompatEditText etAdapterShopName = holder.getViewOrNull(R.id.etAdapterShopName);
        if (null == etAdapterShopName) {
            return;
        }
        // A detached row stops feeding the shared watcher, so text set on it while it is being
        // recycled cannot overwrite the recorded row's name.
        etAdapterShopName.removeTextChangedListener(textWatch);
        etAdapterShopName.clearFocus();
        // Hides the keyboard only when the row leaving the screen matches the recorded focus
        // position.
        if (etFocusPos == holder.getAdapterPosition()) {
            KeyboardUtils.hideSoftInput(act);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        AppCompatEditText etAdapterShopName = holder.getViewOrNull(R.id.etAdapterShopName);
        if (null == etAdapterShopName) {
            return;
        }
        // Each attach adds the watcher again, which pairs with the removal on detach.
        etAdapterShopName.addTextChangedListener(textWatch);
        // When the recorded row comes back on screen, focus returns to it with the caret at the
        // end of its text.
        if (etFocusPos == holder.getAdapterPosition()) {
            etAdapterShopName.requestFocus();
            etAdapterShopName.setSelection(Utils.getData(etAdapterShopName).length());
        }
    }

    public void setOnChangeNameListener(IOnChangeShopNameListener listener) {
        this.listener = listener;
    }

    // ----------------------------- interface --------------------------------

    public interface IOnChangeShopNameListener {
        /**
         * Receives the edited store's shop_id and the name read from its field.
         */
        void changeNameClickListener(String storeID, String storeName);
    }
}
