/*
 * Shows one integral change record. startAction puts the record id into an Intent under "id";
 * initData reads it back and asks the presenter for the record. When the presenter reports back
 * through onIntegralInfoSuccess, the JSON reply fills four text views: amount, operation, reason
 * and creation time.
 */
package com.daltetix.chadaoforandroid.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.detail.IntegralInfoModel;
import com.daltetix.chadaoforandroid.presenter.detail.IntegralInfoPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.detail.IIntegralInfoView;

/**
 * 积分修改详情页面
 */
public class IntegralReviseActivity extends BaseCreatorDialogActivity<IntegralInfoPresenter> implements IIntegralInfoView {

    @BindView(R.id.tvReviseIntegralNumber)
    TextView tvReviseIntegralNumber;

    @BindView(R.id.tvReviseIntegralOperateName)
    TextView tvReviseIntegralOperateName;

    @BindView(R.id.tvReviseIntegralReason)
    TextView tvReviseIntegralReason;

    @BindView(R.id.tvReviseIntegralCreateTime)
    TextView tvReviseIntegralCreateTime;

    @Override
    protected void initView() {

    }

    @Override
    protected void initClick(View view) {

    }

    @Override
    protected void initData() {
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // The key "id" must match the one startAction writes; with no such extra this is null, and
        // it is passed on as is.
        String mOrderId = intent.getStringExtra("id");
        //请求网络数据
        sendNet(mOrderId);
    }

    private void sendNet(String orderId) {
        // The request carries the base class's network tag along with the record id.
        presenter.sendNetInfo(getNetTag(), orderId);
    }


    /**
     * 积分修改内容获取成功
     */
    @Override
    public void onIntegralInfoSuccess(String result) {
        // The fields are read from the "datas" object of the top-level JSON reply.
        JSONObject responseObject = JSON.parseObject(result);
        JSONObject infoObject = responseObject.getJSONObject("datas");
        String integralNumber = infoObject.getString("lg_integral");
        // A value that already holds a minus sign is shown unchanged; any other value gets a plus
        // sign, so "20" shows as "+20" and "-5" stays "-5".
        if (integralNumber.contains("-")) {
            Utils.setDataEmpty(tvReviseIntegralNumber, integralNumber);
        } else {
            Utils.setDataEmpty(tvReviseIntegralNumber, String.format("+%s", integralNumber));
        }
        Utils.setDataEmpty(tvReviseIntegralOperateName, infoObject.getString("lg_desc"));
        Utils.setDataEmpty(tvReviseIntegralReason, infoObject.getString("lg_remark"));
        Utils.setDataEmpty(tvReviseIntegralCreateTime, infoObject.getString("lg_add_time"));
    }

    @Override
    protected int getActTitle() {
        return R.string.str_change_integral_title;
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_integral_revise;
    }

    @Override
    public IntegralInfoPresenter initPresenter() {
        // This activity is passed as the IIntegralInfoView, which is the interface that declares
        // onIntegralInfoSuccess.
        return new IntegralInfoPresenter(getContext(), this, new IntegralInfoModel());
    }

    /**
     * 跳入积分修改界面
     */
    public static void startAction(Context context, String orderId) {
        // The record id is the only extra; parseIntent reads it back under the same key.
        Intent intent = new Intent(context, IntegralReviseActivity.class);
        intent.putExtra("id", orderId);
        ActivityCompat.startActivity(context, intent, null);
    }


}
