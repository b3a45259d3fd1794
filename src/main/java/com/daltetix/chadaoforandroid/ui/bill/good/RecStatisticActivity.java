/*
 * Shows receipt statistics for one date value: a total amount, two progress bars that split the
 * total by order type, and a pie chart. initData sends the first request through the presenter.
 * onRecInfoSuccess then fills the views and keeps the per-payment and per-class lists in fields.
 * The radio group redraws the chart from those stored lists without a new request. Picking a date
 * in the spinner replaces time and requests again, and each response redraws everything except the
 * spinner, which is filled only once.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.bean.CashStatisticBean;
import com.daltetix.chadaoforandroid.bean.OrderStatBean;
import com.daltetix.chadaoforandroid.bean.OrderTypeBean;
import com.daltetix.chadaoforandroid.model.bill.good.RecStatisticModel;
import com.daltetix.chadaoforandroid.presenter.bill.good.RecStatisticPresenter;
import com.daltetix.chadaoforandroid.ui.base.BaseCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.ChartCreateUtil;
import com.daltetix.chadaoforandroid.utils.NumberUtil;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.view.bill.good.IRecStatisticView;
import com.daltetix.chadaoforandroid.widget.chart.PieChart;
import com.daltetix.chadaoforandroid.widget.progress.HorizontalProgressView;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.internal.Util;

public class RecStatisticActivity extends BaseCreatorDialogActivity<RecStatisticPresenter> implements IRecStatisticView {


    @BindView(R.id.tvCashStaticDate)
    MaterialSpinner tvCashStaticDate;
    @BindView(R.id.rbStateGroupMode)
    RadioButton rbStateGroupMode;
    @BindView(R.id.rbStatePayMode)
    RadioButton rbStatePayMode;
    @BindView(R.id.rgRecStatisticState)
    RadioGroup rgRecStatisticState;
    @BindView(R.id.tvCashStaticMoney)
    TextView tvCashStaticMoney;
    @BindView(R.id.pieChartStatistic)
    PieChart pieChartStatistic;
    @BindView(R.id.tvGoodCashMoney)
    TextView tvGoodCashMoney;
    @BindView(R.id.tvSelfCashMoney)
    TextView tvSelfCashMoney;
    @BindView(R.id.pbGoodCash)
    HorizontalProgressView pbGoodCash;
    @BindView(R.id.pbSelfCash)
    HorizontalProgressView pbSelfCash;

    /**
     * Both lists come from the last successful response and stay null until the first
     * onRecInfoSuccess arrives.
     */
    private List<OrderStatBean> classStatList;
    private List<OrderStatBean> orderStatList;

    /**
     * Starts as today's date as TimeUtil formats it, and is replaced by whatever item is picked in
     * the spinner.
     */
    private String time = TimeUtil.date2String(new Date());

    public static void startAction(Context context) {
        Intent intent = new Intent(context, RecStatisticActivity.class);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    protected int getActTitle() {
        return R.string.str_rec_statistic_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        sendNet();
    }

    private void sendNet() {
        // Sends the current time value with this screen's net tag; the reply comes back through
        // onRecInfoSuccess.
        presenter.sendNet(getNetTag(), time);
    }

    @Override
    protected void initClick(View v) {

    }

    @Override
    public void onRecInfoSuccess(CashStatisticBean cashStatisticBean) {
        // The lists are stored before parsePieChart runs below, because that method reads these
        // fields.
        orderStatList = cashStatisticBean.order_stat;
        classStatList = cashStatisticBean.class_stat;
        parseTimeSpanner(cashStatisticBean.monarr);

        tvCashStaticMoney.setText(String.format("￥%s", NumberUtil.replaceZero(cashStatisticBean.total)));

        parseProgress(cashStatisticBean.order_type, cashStatisticBean.total);

        // Keeps the chart mode the user has checked, so a refresh after a date change does not
        // switch views: pay mode gives 0 and any other state gives 1.
        parsePieChart(rbStatePayMode.isChecked() ? 0 : 1);

    }

    /**
     * Resets both bars and both labels to zero first, so values from an earlier date do not remain
     * when the new data lacks one order type.
     */
    private void parseProgress(List<OrderTypeBean> order_type, String total) {
        pbSelfCash.setProgress(0);
        pbSelfCash.setEndProgress(0);

        pbGoodCash.setProgress(0);
        pbGoodCash.setEndProgress(0);


        tvGoodCashMoney.setText(String.format("￥%s", "0"));
        tvSelfCashMoney.setText(String.format("￥%s", "0"));

        // Returns early when there is no order_type data or the total parses to zero, which also
        // avoids dividing by a zero total; no animation starts in that case.
        if (order_type == null || order_type.size() == 0 || NumberUtil.getFloatToStr(total) == 0) {
            tvGoodCashMoney.setText(NumberUtil.getNoZeroCurrency("0"));
            tvSelfCashMoney.setText(NumberUtil.getNoZeroCurrency("0"));
            return;
        }

        for (int i = 0; i < order_type.size(); i++) {
            OrderTypeBean orderTypeBean = order_type.get(i);
            // Code "0" feeds the self bar and "1" feeds the good bar; entries with any other code
            // are ignored.
            if (Util.equal("0", orderTypeBean.order_type)) {
                // The percentage is amount divided by total at two decimals, times 100 at zero
                // decimals. For example, amount "25" and total "80" give 0.3125, then 0.31, then
                // 31.
                pbSelfCash.setEndProgress(NumberUtil.mulDecimal(NumberUtil.div(orderTypeBean.pay_type_amounts, total, 2), "100", 0).floatValue());
                tvSelfCashMoney.setText(String.format("￥%s", NumberUtil.replaceZero(orderTypeBean.pay_type_amounts)));

            } else if (Util.equal("1", orderTypeBean.order_type)) {
                pbGoodCash.setEndProgress(NumberUtil.mulDecimal(NumberUtil.div(orderTypeBean.pay_type_amounts, total, 2), "100", 0).floatValue());
                tvGoodCashMoney.setText(String.format("￥%s", NumberUtil.replaceZero(orderTypeBean.pay_type_amounts)));
            }
        }

        // The animations start only after both end values are set.
        pbGoodCash.startProgressAnimation();
        pbSelfCash.startProgressAnimation();
    }

    private void parseTimeSpanner(final List<String> dates) {
        // The spinner is filled only on the first response; later responses leave its items and
        // listener as they are.
        if (tvCashStaticDate.getItems() != null) return;
        tvCashStaticDate.setItems(dates);
        tvCashStaticDate.setText(time);
        // Picking an item stores its text as the new time and sends a fresh request.
        tvCashStaticDate.setOnItemSelectedListener((spinner, position, id, item) -> checkTime(item.toString()));
        // Caps the dropdown at one third of the screen height.
        tvCashStaticDate.setDropdownMaxHeight(Utils.getScreenHeight() / 3);
    }

    private void checkTime(String time) {
        this.time = time;
        sendNet();
    }

    @Override
    protected void innerClickListener() {
        rgRecStatisticState.setOnCheckedChangeListener((group, checkedId) -> changeRgState(checkedId));
    }

    /**
     * Any id other than the two mode buttons does nothing.
     */
    private void changeRgState(int checkedId) {
        switch (checkedId) {
            default: {
            }
            break;
            case R.id.rbStatePayMode: {
                parsePieChart(0);
            }
            break;
            case R.id.rbStateGroupMode: {
                parsePieChart(1);
            }
            break;
        }
    }

    /**
     * 解析饼状图；
     *
     * @param type 数据类型，0:按支付方式统计，1：按类别统计；
     */
    private void parsePieChart(int type) {

        // Entries whose pay_code_amounts equals zero are skipped, so the chart gets only nonzero
        // entries. An all-zero or empty source still passes an empty list to showChart.
        List<OrderStatBean> list = new ArrayList<>();

        if (type == 0) {
            for (int i = 0; i < orderStatList.size(); i++) {

                if (0 == orderStatList.get(i).pay_code_amounts || 0f == orderStatList.get(i).pay_code_amounts)
                    continue;

                list.add(orderStatList.get(i));
            }
        } else {
            for (int i = 0; i < classStatList.size(); i++) {

                if (0 == classStatList.get(i).pay_code_amounts || 0f == classStatList.get(i).pay_code_amounts)
                    continue;

                list.add(classStatList.get(i));
            }
        }
        ChartCreateUtil.showChart(pieChartStatistic, list);
    }

    @Override
    public Object layoutContain() {
        return R.layout.activity_rec_statistic;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both bar animations as the activity is destroyed.
        pbGoodCash.stopProgressAnimation();
        pbSelfCash.stopProgressAnimation();
    }

    @Override
    public RecStatisticPresenter initPresenter() {
        // The presenter gets the context, this activity as its view callback, and a new model.
        return new RecStatisticPresenter(getContext(), this, new RecStatisticModel());
    }
}
