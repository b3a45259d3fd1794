/*
 * Shows a confirmation screen after an evaluation is submitted, with one button that opens
 * ProcurementIndexActivity. It has no presenter and no data to load.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.procurement.ProcurementIndexActivity;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class OrderSuccessActivity extends BaseNoCreatorDialogActivity {



    @BindView(R.id.tvEvaSuccess)
    SuperButton tvEvaSuccess;

    @Override
    protected int getActTitle() {
        return R.string.str_eva_suc;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter, so it returns null.
        return null;
    }

    @Override
    protected void innerClickListener() {
        tvEvaSuccess.setOnClickListener(this);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.tvEvaSuccess) {
            // Only starts the next screen; initClick does not finish this one, so it stays on the
            // back stack.
            ProcurementIndexActivity.startAction(getContext());
        }
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_eva_suc;
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, OrderSuccessActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }
}
