/*
 * Binds PwdVerifyActivity's four annotated view fields by id under a root view and releases them
 * on unbind. The one-argument constructor uses the window decor view, so the layout must already
 * be set.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class PwdVerifyActivity_ViewBinding implements Unbinder {

    private PwdVerifyActivity target;

    public PwdVerifyActivity_ViewBinding(PwdVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PwdVerifyActivity_ViewBinding(PwdVerifyActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of another class makes it throw, naming
        // the field.
        target.tvPwdPhone = Utils.findRequiredViewAsType(source, R.id.tvPwdPhone,
                "field 'tvPwdPhone'", AppCompatTextView.class);
        target.etPayPwdVerify = Utils.findRequiredViewAsType(source, R.id.etPayPwdVerify,
                "field 'etPayPwdVerify'", AppCompatEditText.class);
        target.tvGetPwdVerify = Utils.findRequiredViewAsType(source, R.id.tvGetPwdVerify,
                "field 'tvGetPwdVerify'", SuperButton.class);
        target.btnPwdNextStep = Utils.findRequiredViewAsType(source, R.id.btnPwdNextStep,
                "field 'btnPwdNextStep'", SuperButton.class);
    }

    @Override
    public void unbind() {
        PwdVerifyActivity target = this.target;
        // A second unbind throws here, because target is nulled below before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPwdPhone = null;
        target.etPayPwdVerify = null;
        target.tvGetPwdVerify = null;
        target.btnPwdNextStep = null;
    }
}
