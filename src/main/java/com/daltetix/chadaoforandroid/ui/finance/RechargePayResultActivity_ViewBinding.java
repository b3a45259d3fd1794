/*
 * Binds the five views of RechargePayResultActivity to its fields, looking each one up by id under
 * a root view, and clears those fields again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. unbind works once, because it nulls target, and a
 * later call throws.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class RechargePayResultActivity_ViewBinding implements Unbinder {
    private RechargePayResultActivity target;

    public RechargePayResultActivity_ViewBinding(RechargePayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargePayResultActivity_ViewBinding(RechargePayResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing under source or the view is not of the
        // given class. The quoted string names the field in that failure.
        target.ivPayResultPic = Utils.findRequiredViewAsType(source, R.id.ivPayResultPic, "field 'ivPayResultPic'", AppCompatImageView.class);
        target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tvPayResult, "field 'tvPayResult'", TextView.class);
        target.tvPayResultWay = Utils.findRequiredViewAsType(source, R.id.tvPayResultWay, "field 'tvPayResultWay'", TextView.class);
        target.tvPayResultWayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayResultWayMoney, "field 'tvPayResultWayMoney'", TextView.class);
        target.tvPayResultFinish = Utils.findRequiredViewAsType(source, R.id.tvPayResultFinish, "field 'tvPayResultFinish'", SuperButton.class);
    }

    @Override
    public void unbind() {
        RechargePayResultActivity target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references to the views once bindings are
        // released.
        target.ivPayResultPic = null;
        target.tvPayResult = null;
        target.tvPayResultWay = null;
        target.tvPayResultWayMoney = null;
        target.tvPayResultFinish = null;
    }
}
