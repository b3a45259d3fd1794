/*
 * Inflates the bill-due layout into a ViewStub, binds its pay-way and pay-time text views, and
 * lets the caller give both views one click listener and set their text. createView must run
 * before setItemClick, because that method uses the views with no null check. setPayTitle and
 * setTimeText instead do nothing until the views are bound. onDestroy clears the context in the
 * base class and then unbinds the views.
 */
package com.daltetix.chadaoforandroid.ui.bill.good.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;

/**
 * description : 记账逻辑结算
 */
public class BillDueSquareHelper extends BaseSquareHelper<JSONObject> {

    //付款方式
    @BindView(R.id.tvSquareAccPayWay)
    TextView tvSquareAccPayWay;
    //付款时间
    @BindView(R.id.tvSquareAccPayTime)
    TextView tvSquareAccPayTime;

    /**
     * Set by createView and null until then, so onDestroy unbinds only after a layout has been
     * bound.
     */
    private Unbinder unbinder;


    public BillDueSquareHelper(Context context, int flag) {
        super(context, flag);
    }

    @Override
    public void createView(ViewStub viewStub, JSONObject content) {
        //加载并绑定布局
        viewStub.setLayoutResource(R.layout.view_stub_bill_due);
        // inflate swaps the stub for the layout and returns the layout's root, and binding fills
        // the two fields from it; a ViewStub can be inflated only once, so createView runs once
        // per stub.
        unbinder = ButterKnife.bind(this, viewStub.inflate());
    }


    @Override
    public void setItemClick(View.OnClickListener onClickListener) {
        tvSquareAccPayWay.setOnClickListener(onClickListener);
        tvSquareAccPayTime.setOnClickListener(onClickListener);
    }

    @Override
    public void setPayTitle(String payTitle) {
        // The view is still null before createView, and the text is then dropped.
        if (tvSquareAccPayWay != null) {
            tvSquareAccPayWay.setText(payTitle);
        }
    }

    //设置交易截止时间
    @Override
    public void setTimeText(String shouldTime) {
        if (tvSquareAccPayTime != null) {
            tvSquareAccPayTime.setText(shouldTime);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unbinding when createView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
