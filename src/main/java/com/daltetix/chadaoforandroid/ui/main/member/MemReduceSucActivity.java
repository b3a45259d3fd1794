/*
 * Success screen that shows the "extra" amount string formatted by NumberUtil.getCur and closes
 * when tvBackHome is tapped. It makes no requests: createDialog and initPresenter both return
 * null.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.dialog.NetDialog;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;

@SuppressLint("NonConstantResourceId")
public class MemReduceSucActivity extends BaseActivity {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.tvReduce)
    TextView tvReduce;
    @BindView(R.id.tvBackHome)
    TextView tvBackHome;

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.str_reduce_money_title);
    }

    @Override
    protected void initData() {
        String extra = getIntent().getStringExtra("extra");
        // The string comes from startAction and goes to NumberUtil.getCur as is.
        tvReduce.setText(NumberUtil.getCur(extra));
    }

    @Override
    protected void innerClickListener() {
        super.innerClickListener();
        // Tapping tvBackHome only closes this screen; initClick is left empty.
        tvBackHome.setOnClickListener(v -> finish());
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_reduce_suc;
    }

    /**
     * No network dialog, since the screen makes no requests.
     */
    @Override
    protected NetDialog createDialog() {
        return null;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * amount is stored under "extra", which initData reads back.
     */
    public static void startAction(Context context, String amount) {
        Intent intent = new Intent(context, MemReduceSucActivity.class);
        intent.putExtra("extra", amount);
        ActivityCompat.startActivity(context, intent, null);
    }
}
