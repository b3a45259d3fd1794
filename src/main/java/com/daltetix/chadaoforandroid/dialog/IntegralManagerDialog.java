/*
 * Collects a points amount and a reason in an AlertDialog and hands both to an OnIntegralListener
 * when confirmed. The constructor builds everything at once: it inflates the layout, binds the
 * annotated views through ButterKnife, and wires the cancel, confirm and live-counter listeners,
 * so show() can be called right away. A text watcher mirrors the amount field into the counter
 * label as the user types. onUnBind() releases the bound views and should be the last call, since
 * every handler reads them.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.listener.SimpleTextWatch;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.widget.edittext.materialedittext.MaterialEditText;

import java.util.Objects;

public class IntegralManagerDialog {

    private Context mContext;
    private AlertDialog alertDialog;
    private Unbinder mUnBinder;
    @BindView(R.id.etDialogIntegral)
    AppCompatEditText etDialogIntegral;
    @BindView(R.id.tvDialogIntegralNumber)
    TextView tvDialogIntegralNumber;
    @BindView(R.id.etDialogReason)
    MaterialEditText etDialogReason;
    @BindView(R.id.tvDialogCancel)
    TextView tvDialogCancel;
    @BindView(R.id.tvDialogModify)
    TextView tvDialogModify;
    private OnIntegralListener listener;

    public IntegralManagerDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        // 创建对应Dialog
        alertDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogStyle).create();

        // 不可点击取消
        alertDialog.setCanceledOnTouchOutside(false);

        // 引入布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_integral, null);
        // Fills the @BindView fields through the generated binding. The returned Unbinder is kept
        // for onUnBind().
        mUnBinder = ButterKnife.bind(this, view);

        // 设置布局
        alertDialog.setView(view);

        // Starts the counter at zero to match the empty amount field before any typing.
        tvDialogIntegralNumber.setText("当前积分数 0");
        // 初始化监听
        initListener();
    }

    private void initListener() {
        // 取消
        tvDialogCancel.setOnClickListener(view -> dismiss());

        // 确认
        tvDialogModify.setOnClickListener(view -> {
            // 获取输入框信息
            String reason = Objects.requireNonNull(etDialogReason.getText()).toString();
            String integralNum = Objects.requireNonNull(etDialogIntegral.getText()).toString();
            // Both fields are required. If either is empty, an error toast is shown and the dialog
            // stays open.
            if (StringUtils.isEmpty(integralNum) || StringUtils.isEmpty(reason)) {
                XToastUtils.error(R.string.reason_error);
                return;
            }

            // A reason longer than 30 characters is rejected the same way. The amount is checked
            // only for being non-empty, so it reaches the listener as raw text.
            if (reason.length() > 30) {
                XToastUtils.error(R.string.integral_num_error);
                return;
            }
            // The dialog closes before the listener runs, so the callback sees it already
            // dismissed.
            dismiss();
            if (listener != null) {
                listener.onIntegralListener(integralNum, reason);
            }
        });

        etDialogIntegral.addTextChangedListener(new SimpleTextWatch() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Clearing the field resets the label to zero instead of showing an empty count.
                if (StringUtils.isEmpty(editable.toString())) {
                    tvDialogIntegralNumber.setText("当前积分数 0");
                } else {
                    // The %1s width of one leaves any non-empty text unchanged, so typing 25 shows
                    // the count 25.
                    tvDialogIntegralNumber.setText(String.format("当前积分数 %1s", editable));
                }
            }
        });
    }

    public void show() {
        // 避免重复显示
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * After this the bound fields are null, and the binding refuses a second unbind.
     */
    public void onUnBind() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    public interface OnIntegralListener {
        /**
         * 返回改变数量的回调
         *
         * @param integralNum 积分数量
         * @param reason      修改原因
         */
        void onIntegralListener(String integralNum, String reason);
    }

    public void setOnIntegralListener(OnIntegralListener listener) {
        this.listener = listener;
    }
}
