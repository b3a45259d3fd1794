/*
 * Binds the payment password screen's title, code input and next button to the activity's fields
 * and clears them on unbind.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.edittext.verify.VerifyCodeEditText;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

/**
 * describe: 支付密码设置页面视图绑定类
 *
 */
public class PayPwdSetActivity_ViewBinding implements Unbinder {

    private PayPwdSetActivity target;

    public PayPwdSetActivity_ViewBinding(PayPwdSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayPwdSetActivity_ViewBinding(PayPwdSetActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class, makes the lookup throw with the field name in
        // its message.
        target.tvFinancePayPwdTitle = Utils.findRequiredViewAsType(source, R.id.tvFinancePayPwdTitle
                , "field 'tvFinancePayPwdTitle'", TextView.class);
        target.etFinancePayPwd = Utils.findRequiredViewAsType(source, R.id.etFinancePayPwd
                , "field 'etFinancePayPwd'", VerifyCodeEditText.class);
        target.tvFinancePayPwdNext = Utils.findRequiredViewAsType(source, R.id.tvFinancePayPwdNext
                , "field 'tvFinancePayPwdNext'", SuperButton.class);
    }

    @Override
    public void unbind() {
        PayPwdSetActivity target = this.target;
        // Guards against a second unbind: the first call nulls target, so a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFinancePayPwdTitle = null;
        target.etFinancePayPwd = null;
        target.tvFinancePayPwdNext = null;
    }
}
