/*
 * Shows a monthly profit breakdown for the logged-in shop or, in compare mode, for a shop the user
 * picks, and lets the user edit three cost figures. The month string and shop id live in fields.
 * Every month change, shop choice and successful cost submission calls sendNet, and
 * onPageInfoSuccess repaints the figures from the JSON reply. Tapping a cost field opens one
 * shared input dialog tagged with that field's view id; its callback fills the field and submits
 * all three costs together. The store list is fetched on the first store tap and then reused from
 * StoresHelper.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.StoreAllBean;
import com.daltetix.chadaoforandroid.dialog.RecOrderStateDialog;
import com.daltetix.chadaoforandroid.dialog.StoreListDialog;
import com.daltetix.chadaoforandroid.model.statistic.ProfitStatisticModel;
import com.daltetix.chadaoforandroid.presenter.statistic.ProfitStatisticPresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.statistic.helper.StoresHelper;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.view.statistic.IProfitStatisticView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * 利润分析
 * */
public class ProfitStatisticActivity extends BaseCreatorDialogActivity<ProfitStatisticPresenter> implements IProfitStatisticView {

    /**
     * Starts as today's date string; the month buttons and the picker later replace it with
     * TimeUtil results in YEAR_MONTH format.
     */
    private String time = TimeUtil.date2String(new Date());
    /**
     * Overwritten in parseIntent before the first request, which sends "0" in compare mode.
     */
    private String mShopId = MmkvUtil.getShopId();

    @BindView(R.id.tvAllStores)
    TextView tvAllStores;
    @BindView(R.id.tvChooseLastTime)
    TextView tvChooseLastTime;
    @BindView(R.id.tvChooseNowTime)
    TextView tvChooseNowTime;
    @BindView(R.id.tvChooseNextTime)
    TextView tvChooseNextTime;
    @BindView(R.id.llChooseTime)
    LinearLayout llChooseTime;
    @BindView(R.id.tvProfitTotalMoney)
    TextView tvProfitTotalMoney;
    @BindView(R.id.tvProfitGoodCost)
    TextView tvProfitGoodCost;
    @BindView(R.id.tvProfitSalaryCost)
    TextView tvProfitSalaryCost;
    @BindView(R.id.tvProfitHydCost)
    TextView tvProfitHydCost;
    @BindView(R.id.tvProfitExtraCost)
    TextView tvProfitExtraCost;
    @BindView(R.id.tvProfitMoney)
    TextView tvProfitMoney;
    @BindView(R.id.tvProfitGoodCount)
    TextView tvProfitGoodCount;

    /**
     * Created on the first cost tap and reused for later taps; only its tag changes between uses.
     */
    private RecOrderStateDialog recOrderStateDialog;

    /**
     * Caches the store list after onStoresSuccess; while it is empty, a store tap triggers a fetch
     * instead of opening the dialog.
     */
    private StoresHelper helper=new StoresHelper();

    @Override
    protected void initView() {
        tvChooseNowTime.setText(time);
    }

    @Override
    protected void initData() {
        // parseIntent must run before sendNet so that the first request already uses the shop id
        // chosen by the compare extra.
        parseIntent();

        sendNet();
    }

    private void parseIntent(){
        String compare = getIntent().getStringExtra("compare");
        // compare "1" turns on all-stores mode: the store selector is shown, shop id "0" is sent,
        // and the label reads the all-stores text. Any other value, including a missing extra,
        // uses the stored shop id and hides the selector.
        tvAllStores.setVisibility(Utils.equals("1",compare)?View.VISIBLE:View.GONE);
        mShopId=Utils.equals("1",compare)?"0":MmkvUtil.getShopId();
        String storeName = Utils.equals("1", compare) ? "全部店铺" : MmkvUtil.gainStr("shop_name");
        tvAllStores.setText(storeName);
    }

    private void sendNet() {
        presenter.sendNet(getNetTag(), mShopId, time);
    }

    @Override
    public void onPageInfoSuccess(String result) {

        // Expects a top-level "datas" object; each figure is shown exactly as the server sends it.
        JSONObject jsonObject = JSONObject.parseObject(result);

        JSONObject data = jsonObject.getJSONObject("datas");
        tvProfitTotalMoney.setText(String.valueOf(data.getString("pay_price")));
        tvProfitGoodCost.setText(String.valueOf(data.getString("cost_price")));
        tvProfitSalaryCost.setText(String.valueOf(data.getString("salary")));
        tvProfitHydCost.setText(String.valueOf(data.getString("property")));
        tvProfitExtraCost.setText(String.valueOf(data.getString("other")));
        tvProfitMoney.setText(String.valueOf(data.getString("gain")));
        // parseInt throws if count is missing or not an integer string. A count of 0 hides the
        // notice; for example, "3" shows the notice with 3 inserted into the message.
        int count = Integer.parseInt(data.getString("count"));
        if (count == 0) {
            tvProfitGoodCount.setVisibility(View.GONE);
        } else {
            if (tvProfitGoodCount.getVisibility()==View.GONE){
                tvProfitGoodCount.setVisibility(View.VISIBLE);
            }
            tvProfitGoodCount.setText(String.format("有%s种商品没有添加进货价，导致利润计算失真", data.getString("count")));
        }
    }

    @Override
    public void onSubmitSuccess(String result) {
        XToastUtils.success("修改成功！");
        // Reloads after saving so the profit total reflects the new costs.
        sendNet();
    }

    @Override
    protected void initClick(View view) {
        switch (view.getId()) {
            case R.id.tvAllStores:
                showStoreDialog();
                break;
            case R.id.tvChooseLastTime:
                // Each month step replaces time with TimeUtil's result in YEAR_MONTH format, shows
                // it and reloads.
                time=TimeUtil.getLastMonth(time,TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet();
                break;
            case R.id.tvChooseNowTime:
                showChooseTimeLast();
                break;
            case R.id.tvChooseNextTime:
                time=TimeUtil.getPreMonth(time,TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);
                sendNet();
                break;
            case R.id.tvProfitSalaryCost:
            case R.id.tvProfitHydCost:
            case R.id.tvProfitExtraCost:
                // The tapped view id becomes the dialog tag, so changeOrderState knows which of
                // the three fields to update.
                showInputMoneyDialog(view.getId());
                break;
        }

    }


    private void showInputMoneyDialog(int state) {
        if (recOrderStateDialog == null) {
            recOrderStateDialog = new RecOrderStateDialog(getContext());
            recOrderStateDialog.setOnViewClick(this::changeOrderState);
        }
        // The tag is reset on every show because the single dialog instance is shared by all three
        // cost fields.
        recOrderStateDialog.setTag(state);
        recOrderStateDialog.setText("输入金额：");
        recOrderStateDialog.show();
    }

    /**
     * The entered value is written into the tapped field first. All three fields are then read, so
     * one submission always carries the full set of costs.
     */
    private void changeOrderState(int tag, String result) {
        switch (tag) {
            case R.id.tvProfitSalaryCost:
                tvProfitSalaryCost.setText(result);
                break;
            case R.id.tvProfitHydCost:
                tvProfitHydCost.setText(result);
                break;
            case R.id.tvProfitExtraCost:
                tvProfitExtraCost.setText(result);
                break;
        }

        String salary = Utils.getData(tvProfitSalaryCost);
        String property = Utils.getData(tvProfitHydCost);
        String other = Utils.getData(tvProfitExtraCost);

        // The || chain stops at the first empty value, each with its own error string, and returns
        // without submitting. The value just entered stays displayed in that case.
        if(!Utils.checkDataNull(salary,R.string.str_salary_err)||
                !Utils.checkDataNull(property,R.string.str_property_err)||
                !Utils.checkDataNull(other,R.string.str_other_err))return;

        presenter.sendNetSubmit(getNetTag(),mShopId,time,salary,property,other);
    }


    //选择时间
    TimePickerHelper longLongTime;

    private void showChooseTimeLast() {
        // The picker is built once. It allows years from five before to twenty after the current
        // year and offers only year and month, matching the YEAR_MONTH format used for time.
        if (longLongTime == null) {
            Calendar now = Calendar.getInstance();
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            start.set(now.get(Calendar.YEAR) - 5, 1, 1);
            end.set(now.get(Calendar.YEAR) + 20, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));

            longLongTime = new TimePickerHelper(getContext(), (date, v) -> {
                // A confirmed pick replaces time, updates the label and reloads, just like the
                // previous and next buttons.
                time = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH);
                tvChooseNowTime.setText(time);

                sendNet();
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setText("取消", "", "确认")
                    .setContentTextSize(16)
                    .setOutSideCancelable(false)
                    .setSubmitColor(Color.parseColor("#38ADFF"))
                    .setCancelColor(Color.parseColor("#38ADFF"))
                    .setBgColor(0xFFEEEEEE, 0xFFFFFFFF)
                    .setDate(now)
                    .setRangDate(start, end)
                    .setLabel().build();

        }
        longLongTime.show();
    }

    //切换店铺
    private void showStoreDialog() {
        // The first tap fetches the stores, and onStoresSuccess opens the dialog. Later taps open
        // it straight from the cache.
        if (helper.isEmpty()){
            presenter.sendNetStores(getNetTag());
        }else{
            if (helper!=null){
                helper.showStoreDialog(getContext(),mShopId,listener);
            }
        }



    }

    @Override
    public void onStoresSuccess(List<StoreAllBean> shop) {
        // A null reply leaves the cache empty, so the next store tap tries the fetch again.
        if (helper!=null&&shop!=null){
            helper.setStoreList(shop,true);
            helper.showStoreDialog(getContext(),mShopId,listener);
        }

    }



    /**
     * Picking a store switches shop id and label, then reloads for the same month.
     */
    private StoreListDialog.IChoiceStoreListener listener=new StoreListDialog.IChoiceStoreListener() {
        @Override
        public void onChoiceStore(StoreAllBean shop) {
            mShopId=shop.shop_id;
            tvAllStores.setText(shop.shop_name);
            sendNet();
        }
    };

    @Override
    protected int getActTitle() {
        return R.string.str_profit_analyse_title;
    }

    @Override
    protected int getRightTitle() {
        return R.string.str_export_text;
    }

    @Override
    protected void innerClickListener() {
        // These seven views route taps to initClick through this activity's click listener.
        tvAllStores.setOnClickListener(this);
        tvChooseLastTime.setOnClickListener(this);
        tvChooseNowTime.setOnClickListener(this);
        tvChooseNextTime.setOnClickListener(this);
        tvProfitSalaryCost.setOnClickListener(this);
        tvProfitHydCost.setOnClickListener(this);
        tvProfitExtraCost.setOnClickListener(this);
    }

    @Override
    protected void clickTvRight() {
        // The right title action opens DeriveActivity with fixed arguments that do not depend on
        // the current shop or month.
        DeriveActivity.startAction(getContext(),0,"10","");
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_profit_analyse;
    }

    @Override
    public ProfitStatisticPresenter initPresenter() {
        return new ProfitStatisticPresenter(getContext(), this, new ProfitStatisticModel());
    }

    public static void startAction(Context context, String compare) {
        // The compare extra set here is what parseIntent reads to choose between single-shop mode
        // and all-stores mode.
        ActivityCompat.startActivity(context, new Intent(context, ProfitStatisticActivity.class)
                .putExtra("compare", compare), null);

    }

}
