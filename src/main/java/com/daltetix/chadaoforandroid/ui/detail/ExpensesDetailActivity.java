/*
 * Shows one expense record from the log. initData reads the id extra and calls
 * sendNetExpendedInfo. The JSON text that returns through onDepositInfoSuccess is parsed from
 * datas.info, and its values are written into the six TextViews of the recharge record layout,
 * which is inflated into the ViewStub.
 */
package com.daltetix.chadaoforandroid.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.detail.SimpleDetailModel;
import com.daltetix.chadaoforandroid.presenter.detail.SimpleDetailPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.detail.IDepositDetailView;

/**
 * 日志消费明细
 *
 */
public class ExpensesDetailActivity extends BaseCreatorDialogActivity<SimpleDetailPresenter>
        implements IDepositDetailView {

    @BindView(R.id.viewStub)
    ViewStub viewStub;

    @Override
    protected void initData() {
        parseIntent();
    }

    @Override
    protected void initView() {

    }


    private void parseIntent() {
        // Reads the key that startAction writes; a missing extra sends null to the presenter.
        String orderId = getIntent().getStringExtra("id");
        sendNet(orderId);
    }

    private void sendNet(String orderId) {
        // This screen calls sendNetExpendedInfo, whereas DepositDetailActivity calls sendNetInfo
        // on the same presenter type.
        presenter.sendNetExpendedInfo(getNetTag(), orderId);
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    protected int getActTitle() {
        return R.string.str_expense_title;
    }


    @Override
    public void onDepositInfoSuccess(String data) {
        parseViewStub(data);
    }

    /**
     * 先去添加内容
     */
    private void parseViewStub(String data) {
        viewStub.setLayoutResource(R.layout.detail_layout_recharge_record);
        // The layout id must be set before inflate, and inflate works only once because the stub
        // removes itself from its parent. A second result would throw IllegalStateException.
        View view = viewStub.inflate();

        TextView tvRechargeRecordPrice = view.findViewById(R.id.tvRechargeRecordPrice);
        TextView tvRechargeRecordPerson = view.findViewById(R.id.tvRechargeRecordPerson);
        TextView tvRechargeRecordSurplusMoney = view.findViewById(R.id.tvRechargeRecordSurplusMoney);
        TextView tvRechargeRecordPayWay = view.findViewById(R.id.tvRechargeRecordPayWay);
        TextView tvRechargeRecordCreateTime = view.findViewById(R.id.tvRechargeRecordCreateTime);
        TextView tvRechargeRecordOrderSn = view.findViewById(R.id.tvRechargeRecordOrderSn);

        // Requires datas.info in the payload; a missing object yields null, and the following call
        // throws NullPointerException.
        JSONObject dataJsonObject = JSON.parseObject(data);
        JSONObject datas = dataJsonObject.getJSONObject("datas");
        JSONObject info = datas.getJSONObject("info");
        String pdrAmount = info.getString("pdr_amount");
        // Only the amount passes through NumberUtil.getNoZeroCurrency; the rest is shown
        // unchanged.
        pdrAmount = NumberUtil.getNoZeroCurrency(pdrAmount);
        String pdrShoperName = info.getString("pdr_shoper_name");
        String pdrRemnant = info.getString("pdr_remnant");

        String pdrPayWay = info.getString("pdr_payment_name");
        // pdr_payment_time is the value that fills the create-time view below.
        String pdrPaymentTime = info.getString("pdr_payment_time");
        String pdrSn = info.getString("pdr_sn");

        Utils.setDataEmpty(tvRechargeRecordPrice, pdrAmount);
        Utils.setDataEmpty(tvRechargeRecordPerson, pdrShoperName);
        Utils.setDataEmpty(tvRechargeRecordSurplusMoney, pdrRemnant);
        Utils.setDataEmpty(tvRechargeRecordPayWay, pdrPayWay);
        Utils.setDataEmpty(tvRechargeRecordCreateTime, pdrPaymentTime);
        Utils.setDataEmpty(tvRechargeRecordOrderSn, pdrSn);
    }


    @Override
    public Object layoutContain() {
        return R.layout.activity_view_stub;
    }

    @Override
    public SimpleDetailPresenter initPresenter() {
        // Passing this activity as the view is how onDepositInfoSuccess receives the result.
        return new SimpleDetailPresenter(
                getContext(),
                this,
                new SimpleDetailModel()
        );
    }

    public static void startAction(Context context, String id) {
        Intent intent = new Intent(context, ExpensesDetailActivity.class);
        // Stores the record id under the "id" key that parseIntent reads.
        intent.putExtra("id", id);
        ActivityCompat.startActivity(context, intent, null);
    }
}
