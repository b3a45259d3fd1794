/*
 * Shows the details of one deposit record. initData takes the id extra and asks the presenter for
 * the record. The presenter answers through onDepositInfoSuccess with the raw JSON text.
 * parseViewStub then inflates a record layout into the stub and copies the values from datas.info
 * into its TextViews one field at a time.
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
 * 缴纳保证金
 *
 */
public class DepositDetailActivity
        extends BaseCreatorDialogActivity<SimpleDetailPresenter>
        implements IDepositDetailView {

    /**
     * 缴纳内容
     */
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
        // Key "id" matches the one written by startAction; if the extra is absent, null is passed
        // on to the presenter.
        String orderId = getIntent().getStringExtra("id");
        sendNet(orderId);
    }

    private void sendNet(String orderId) {
        presenter.sendNetInfo(getNetTag(), orderId);
    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    protected int getActTitle() {
        return R.string.deposit_detail_title;
    }


    @Override
    public void onDepositInfoSuccess(String data) {
        parseViewStub(data);
    }

    /**
     * 先去添加内容
     */
    private void parseViewStub(String data) {
        viewStub.setLayoutResource(R.layout.detail_layout_deposit_record);
        // setLayoutResource must come before inflate. The stub replaces itself with the inflated
        // view, so a second inflate call throws IllegalStateException, and this method must run
        // only once per screen.
        View view = viewStub.inflate();

        TextView tvDepositRecordPrice = view.findViewById(R.id.tvDepositRecordPrice);
        TextView tvDepositRecordPerson = view.findViewById(R.id.tvDepositRecordPerson);
        TextView tvDepositRecordSurplusMoney = view.findViewById(R.id.tvDepositRecordSurplusMoney);
        TextView tvDepositRecordProgress = view.findViewById(R.id.tvDepositRecordProgress);
        TextView tvDepositRecordDepositTo = view.findViewById(R.id.tvDepositRecordDepositTo);
        TextView tvDepositRecordCreateTime = view.findViewById(R.id.tvDepositRecordCreateTime);
        TextView tvDepositRecordOrderSn = view.findViewById(R.id.tvDepositRecordOrderSn);

        // The payload must hold datas.info. If either level is missing, fastjson returns null and
        // the next getJSONObject or getString call throws NullPointerException.
        JSONObject dataJsonObject = JSON.parseObject(data);
        JSONObject datas = dataJsonObject.getJSONObject("datas");
        JSONObject info = datas.getJSONObject("info");
        String pdcAmount = info.getString("pdc_amount");
        // Only the amount goes through NumberUtil.getNoZeroCurrency; the other values are shown as
        // they arrive.
        pdcAmount = NumberUtil.getNoZeroCurrency(pdcAmount);
        String pdcShoperName = info.getString("pdc_shoper_name");
        String pdcRemnant = info.getString("pdc_remnant");
        String pdcPaymentState = info.getString("pdc_payment_state");
        String pdcPaymentTo = info.getString("pdc_payment_to");
        String pdcAddTime = info.getString("pdc_add_time");
        String pdcSn = info.getString("pdc_sn");
        Utils.setDataEmpty(tvDepositRecordPrice, pdcAmount);
        Utils.setDataEmpty(tvDepositRecordPerson, pdcShoperName);
        Utils.setDataEmpty(tvDepositRecordSurplusMoney, pdcRemnant);
        Utils.setDataEmpty(tvDepositRecordProgress, pdcPaymentState);
        Utils.setDataEmpty(tvDepositRecordDepositTo, pdcPaymentTo);
        Utils.setDataEmpty(tvDepositRecordCreateTime, pdcAddTime);
        Utils.setDataEmpty(tvDepositRecordOrderSn, pdcSn);
    }


    @Override
    public Object layoutContain() {
        // The activity layout supplies the ViewStub bound to viewStub, and parseViewStub chooses
        // the record layout later.
        return R.layout.activity_view_stub;
    }

    @Override
    public SimpleDetailPresenter initPresenter() {
        // Passing this activity as the view is how the presenter reaches onDepositInfoSuccess.
        return new SimpleDetailPresenter(
                getContext(),
                this,
                new SimpleDetailModel()
        );
    }

    public static void startAction(Context context, String id) {
        Intent intent = new Intent(context, DepositDetailActivity.class);
        // Stores the record id under the "id" key that parseIntent reads.
        intent.putExtra("id", id);
        ActivityCompat.startActivity(context, intent, null);
    }
}
