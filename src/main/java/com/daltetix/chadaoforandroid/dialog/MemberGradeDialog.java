/*
 * Edits a member grade's name, upgrade spend and discount in an AlertDialog and returns the three
 * strings to an IOnclickConfirmListener. The constructor inflates the layout, binds the views with
 * ButterKnife, restricts the two number fields with a shared MoneyValueFilter, and registers this
 * object as the click handler of both buttons. setGradeInfo() prefills the fields before show().
 * recycler() dismisses, clears the context reference and unbinds; after that the view fields are
 * null and the dialog must not be used again.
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
import com.daltetix.chadaoforandroid.filter.MoneyValueFilter;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.lang.ref.WeakReference;

public class MemberGradeDialog implements View.OnClickListener {

    private final WeakReference<Context> weakReference;
    private Context mContext;
    private AlertDialog alertDialog;
    private Unbinder unbinder;
    @BindView(R.id.etGradeName)
    EditText etGradeName;
    @BindView(R.id.etGradeConsume)
    EditText etGradeConsume;
    @BindView(R.id.etGradeDiscount)
    EditText etGradeDiscount;
    @BindView(R.id.tvGradeDialogCancel)
    TextView tvGradeDialogCancel;
    @BindView(R.id.tvGradeDialogConfirm)
    TextView tvGradeDialogConfirm;
    private IOnclickConfirmListener listener;

    public MemberGradeDialog(Context context) {
        // mContext takes the referent at once and holds it strongly, so clearing weakReference
        // later does not release the context kept here.
        this.weakReference = new WeakReference<>(context);
        this.mContext = weakReference.get();
        initDialog();
    }

    private void initDialog() {

        // 对话框创建
        alertDialog = new AlertDialog.Builder(mContext, R.style.dialog_minor).create();

        // 加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_grade, null);

        // 绑定ButterKnife
        unbinder = ButterKnife.bind(this, view);

        // 设置布局
        alertDialog.setView(view);

        // 禁止触屏外取消
        alertDialog.setCanceledOnTouchOutside(false);

        // 设置输入过滤器
        MoneyValueFilter filter = new MoneyValueFilter();
        // The filter is installed as the key listener, so it governs typed input on both number
        // fields. The name field is left unrestricted.
        etGradeDiscount.setKeyListener(filter);
        etGradeConsume.setKeyListener(filter);

        // 初始化监听
        iniListener();
    }

    private void iniListener() {
        tvGradeDialogCancel.setOnClickListener(this);
        tvGradeDialogConfirm.setOnClickListener(this);
    }

    /**
     * 对象回收防止内存泄漏
     */
    public void recycler() {
        alertDismiss();
        if (weakReference != null) {
            weakReference.clear();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void alertDismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void show() {
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public interface IOnclickConfirmListener {

        /**
         * 返回会员等级信息
         *
         * @param gradeName            等级名称
         * @param gradeConsumeMoney    升级消费金额
         * @param gradeDiscountPercent 折扣比率
         */
        void getGradeInfoListener(String gradeName, String gradeConsumeMoney, String gradeDiscountPercent);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id, since both buttons share this listener.
        switch (view.getId()) {
            case R.id.tvGradeDialogConfirm:
                // Without a listener, confirm does nothing and the dialog stays open, while cancel
                // still closes it.
                if (listener == null) {
                    return;
                }
                // 获取输入内容
                String gradeName = Utils.getData(etGradeName);
                String gradeConsumeMoney = Utils.getData(etGradeConsume);
                String gradeDiscountPercent = Utils.getData(etGradeDiscount);

                // The name and the spend are required, and each failure shows its own toast. The
                // discount is not checked and reaches the listener as Utils.getData returns it.
                if (StringUtils.isEmpty(gradeName)) {
                    XToastUtils.error("等级名称不能为空！");
                    return;
                }

                if (StringUtils.isEmpty(gradeConsumeMoney)) {
                    XToastUtils.error("需要完善升级条件！");
                    return;
                }

                // There is no break, so control falls into the cancel case and a successful
                // confirm also dismisses the dialog.
                listener.getGradeInfoListener(gradeName, gradeConsumeMoney, gradeDiscountPercent);

            case R.id.tvGradeDialogCancel:
                // 取消
                alertDismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 设置会员等级信息
     *
     * @param gradeName            等级名称
     * @param gradeConsumeMoney    升级消费金额
     * @param gradeDiscountPercent 折扣比率
     */
    public void setGradeInfo(String gradeName, String gradeConsumeMoney, String gradeDiscountPercent) {

        etGradeName.setText(gradeName);
        etGradeConsume.setText(NumberUtil.replaceStrZero(gradeConsumeMoney));
        etGradeDiscount.setText(NumberUtil.replaceStrZero(gradeDiscountPercent));

    }

    public void setOnGetInfoListener(IOnclickConfirmListener listener) {
        this.listener = listener;
    }


}
