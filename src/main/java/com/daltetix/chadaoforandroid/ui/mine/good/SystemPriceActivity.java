/*
 * Screen that shows and saves one on/off setting for the system adding purchase prices. initData
 * asks the presenter for the current value, and onSysPriceSuccess checks the switch only when the
 * "cost_set" field of the reply's "datas" object equals "1". Tapping the right toolbar title sends
 * "1" or "0" from the switch. When the save reply arrives, a toast is shown and the screen closes;
 * it returns a count first only when the setting is on and the reply's count is above zero.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.model.mine.good.SystemPriceModel;
import com.daltetix.chadaoforandroid.presenter.mine.good.SystemPricePresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.mine.good.ISystemPriceView;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

/**
 * <pre>
 *     desc: 系统添加进货价
 * </pre>
 */
public class SystemPriceActivity extends BaseCreatorDialogActivity<SystemPricePresenter> implements ISystemPriceView {

    /**
     * Result code handed back together with the "count" extra; the screen itself is started with
     * RESULT_FIRST_USER as its request code.
     */
    public static final int RESULT_SYS_PRICE = 3;

    public static void startActionForResult(AppCompatActivity activity){
        ActivityCompat.startActivityForResult(activity,
                new Intent(activity, SystemPriceActivity.class), RESULT_FIRST_USER,null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_sys_price_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet(){
        presenter.sendNetSysPrice(getNetTag());
    }

    @BindView(R.id.tvActRightTitle)
    AppCompatTextView tvActRightTitle;
    @BindView(R.id.sbSystemPriceSwitch)
    SwitchButton sbSystemPriceSwitch;

    /**
     * Last chosen setting as "1" or "0", written by the switch listener and by clickTvRight and
     * read when the save reply arrives to choose the toast and the result.
     */
    private String costSet;
    @Override
    public void onSysPriceSuccess(String result) {
        String costSet = JSONObject.parseObject(result).getJSONObject("datas").getString("cost_set");
        sbSystemPriceSwitch.setChecked( StringUtils.equals("1",costSet) );
    }

    @Override
    public void onSavePriceInfoSuccess(String result) {
        if (StringUtils.equals("1",costSet)){
            XToastUtils.success("系统添加进货价功能开启！");
            // With the setting on, the count comes from the "count" field of the reply's "datas"
            // object; with it off, "0" is passed instead so no result is set.
            String count = JSONObject.parseObject(result).getJSONObject("datas").getString("count");
            setPriceResult(count);
        }else{
            XToastUtils.success("系统添加进货价功能关闭！");
            setPriceResult("0");
        }
    }

    private void setPriceResult(String result) {
        // Integer.parseInt throws NumberFormatException if the count is null or not a number; a
        // count of "5" returns RESULT_SYS_PRICE with extra "5", while "0" sets no result, so the
        // caller gets the default canceled result.
        if (Integer.parseInt(result) > 0){
            Intent intent = new Intent();
            intent.putExtra("count", result);
            setResult(RESULT_SYS_PRICE,intent);
        }
        finish();
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    protected void clickTvRight() {
        // The switch is read again at submit time so the value sent matches what is shown, whether
        // or not the listener fired.
        costSet = sbSystemPriceSwitch.isChecked() ? "1" : "0";
        presenter.sendNetSaveSysPrice(getNetTag(),costSet);
    }

    @Override
    protected void innerClickListener() {
        sbSystemPriceSwitch.setOnCheckedChangeListener((button, isChecked) -> costSet = isChecked ? "1" : "0");
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_system_price;
    }

    @Override
    public SystemPricePresenter initPresenter() {
        return new SystemPricePresenter(getContext(),this,new SystemPriceModel());
    }
}
