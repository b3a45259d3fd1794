/*
 * Asks for a goods group name in an AlertDialog, with a title and a prefilled name set by
 * setDialogTitle(), and hands a non-empty name to an IOnOperateGroupListener. The constructor
 * inflates and binds the layout, wires both buttons to this object and already shows the dialog,
 * so show() only matters after it has been dismissed. Confirm and cancel both close the dialog,
 * confirm only after the name passes the empty check. recycler() unbinds the views and clears the
 * context reference.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.lang.ref.WeakReference;

public class OperateGroupDialog implements View.OnClickListener {

    private WeakReference<Context> weakReference;
    private Context mContext;
    private AlertDialog alertDialog;
    private Unbinder unbinder;
    @BindView(R.id.tvOperateGoodGroupTitle)
    TextView tvOperateGoodGroupTitle;
    @BindView(R.id.etOperateGoodGroupName)
    EditText etOperateGoodGroupName;
    @BindView(R.id.tvOperateConfirmDialog)
    TextView tvOperateConfirmDialog;
    @BindView(R.id.tvOperateCancelDialog)
    TextView tvOperateCancelDialog;
    private IOnOperateGroupListener listener;

    public OperateGroupDialog(Context context) {
        this.weakReference = new WeakReference<>(context);
        mContext = weakReference.get();
        iniDialog();
    }

    private void iniDialog() {
        // 创建对话框
        alertDialog = new AlertDialog.Builder(mContext, R.style.dialog_minor).create();

        // 点击外部不消失
        alertDialog.setCanceledOnTouchOutside(false);

        // 设置布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_operate_good_group, null);
        unbinder = ButterKnife.bind(this, view);

        initListener();

        // 设置布局
        alertDialog.setView(view);

        // Construction ends with the dialog on screen, so callers need no show() for the first
        // display.
        alertDialog.show();
    }

    private void initListener() {
        tvOperateCancelDialog.setOnClickListener(this);
        tvOperateConfirmDialog.setOnClickListener(this);
    }

    // 防止内存泄漏
    public void recycler() {
        // Unlike MemberGradeDialog.recycler(), this does not dismiss first. After the unbind the
        // view fields are null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (weakReference != null) {
            weakReference.clear();
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener set, both buttons ignore clicks, including cancel, so the listener has
        // to be set for the dialog to close from its buttons.
        if (listener == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvOperateConfirmDialog:
                String goodGroupName = Utils.getData(etOperateGoodGroupName);
                // An empty name shows an error toast and leaves the dialog open for correction.
                if (StringUtils.isEmpty(goodGroupName)) {
                    XToastUtils.error("请输入分组名称！");
                    return;
                }
                // There is no break, so control continues into the cancel case and delivering the
                // name also dismisses the dialog.
                listener.getGoodGroupName(goodGroupName);

            case R.id.tvOperateCancelDialog:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 显示dialog
     */
    public void show() {
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * 设置对话框的标题和分组名称
     */
    public void setDialogTitle(String title, String groupName) {
        tvOperateGoodGroupTitle.setText(title);
        etOperateGoodGroupName.setText(groupName);
    }

    public interface IOnOperateGroupListener {

        /**
         * 获取商品分组名称
         *
         * @param groupName 商品分组名称
         */
        void getGoodGroupName(String groupName);
    }

    public void setOperateListener(IOnOperateGroupListener listener) {
        this.listener = listener;
    }
}
