/*
 * Collects an order filter of start date, end date and order state, and opens OrderResultActivity
 * with these values and the stored shop id. One date picker serves both date fields. The tag field
 * records which field was tapped before the picker is shown, and the picker's callback writes the
 * chosen date to that field. The spinner maps its labels to state codes, and confirming checks the
 * date order first.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;
import com.daltetix.chadaoforandroid.ui.statistic.order_analyse.OrderResultActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.sp.MmkvUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

import java.util.Calendar;
import java.util.Date;

public class PurchaseOrderFilterActivity extends BaseNoCreatorDialogActivity {

    @BindView(R.id.tvOrderFilterType)
    MaterialSpinner tvOrderFilterType;
    @BindView(R.id.tvOrderFilterStartTime)
    TextView tvOrderFilterStartTime;
    @BindView(R.id.tvOrderFilterEndTime)
    TextView tvOrderFilterEndTime;
    @BindView(R.id.tvConfirmOrderFilter)
    SuperButton tvConfirmOrderFilter;
    /**
     * 0 when the start date was tapped, 1 for the end date; clickTimeResult reads it.
     */
    private int tag;
    /**
     * Both dates are held as strings in TimeUtil.YEAR_MONTH_DAY form, the same form the picker
     * writes and OrderResultActivity receives.
     */
    private String startTime = TimeUtil.getAppointDay(7, TimeUtil.YEAR_MONTH_DAY);
    private String endTime = TimeUtil.getNowTime(TimeUtil.YEAR_MONTH_DAY);
    private TimePickerHelper pickViewDeploy;
    /**
     * Empty means all states, the same value the first spinner label maps to.
     */
    private String orderState = "";

    @Override
    public Object layoutContain() {
        return R.layout.activity_purchase_order_filter;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Shows the starting values so the labels match what would be sent if the user confirms
        // without changing anything.
        tvOrderFilterStartTime.setText(startTime);
        tvOrderFilterEndTime.setText(endTime);
        // The picker is built once here and reused for both date fields; only the first three of
        // the six type flags are on.
        initPickViewDeploy(new boolean[]{true, true, true, false, false, false});
    }

    private void initPickViewDeploy(boolean[] type) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        //右边二十年
        endCalendar.set(startCalendar.get(Calendar.YEAR) + 20, startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DATE));
        //左边五年
        startCalendar.set(startCalendar.get(Calendar.YEAR) - 5, 1, 1);
        // The picker's range runs from startCalendar to endCalendar, it opens on the current date,
        // and tapping outside does not dismiss it.
        pickViewDeploy = new TimePickerHelper(getContext(), (date, v) -> clickTimeResult(date))
                .setType(type).setText("取消", "", "确认")
                .setContentTextSize(16).setOutSideCancelable(false)
                .setSubmitColor(Color.parseColor("#38ADFF")).setCancelColor(Color.parseColor("#38ADFF"))
                .setBgColor(0xffeeeeee, 0xffffffff).setDate(selectedDate)
                .setRangDate(startCalendar, endCalendar).setLabel().build();
    }

    private void clickTimeResult(Date date) {
        String pattern = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY);
        // A tag other than 0 or 1 drops the chosen date.
        switch (tag) {
            case 0:
                startTime = pattern;
                tvOrderFilterStartTime.setText(pattern);
                break;
            case 1:
                endTime = pattern;
                tvOrderFilterEndTime.setText(pattern);
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getActTitle() {
        return R.string.str_order_filter_title;
    }

    @Override
    protected void innerClickListener() {
        tvOrderFilterStartTime.setOnClickListener(this);
        tvOrderFilterEndTime.setOnClickListener(this);
        tvConfirmOrderFilter.setOnClickListener(this);
        tvOrderFilterType.setOnItemSelectedListener((view, position, id, item) -> {
            // The selected item's text is matched against the labels, so the spinner's items must
            // match the cases in checkType.
            checkType(item.toString());
        });
    }

    private void checkType(String type) {
        // Example: choosing 待发货 sets state_receive. A label that is not listed leaves orderState
        // at its previous value.
        switch (type) {
            case "全部":
                orderState = "";
                break;
            case "待付款":
                orderState = "state_new";
                break;
            case "待发货":
                orderState = "state_receive";
                break;
            case "待收货":
                orderState = "state_send";
                break;
            case "待评价":
                orderState = "state_evaluate";
                break;
            case "已完成":
                orderState = "state_finish";
                break;
            case "已作废":
                orderState = "state_void";
                break;
            default:
                break;
        }
    }

    @Override
    protected void initClick(View view) {
        // The tag is set before show so the shared picker's callback updates the right field.
        switch (view.getId()) {
            case R.id.tvOrderFilterStartTime:
                tag = 0;
                pickViewDeploy.show();
                break;
            case R.id.tvOrderFilterEndTime:
                tag = 1;
                pickViewDeploy.show();
                break;
            case R.id.tvConfirmOrderFilter:
                confirmFilterOrder();
                break;
        }
    }

    private void confirmFilterOrder() {
        // When TimeUtil.compareDate returns true the range is rejected with an error toast and the
        // screen stays open; otherwise the results screen opens with an empty last argument and
        // this screen finishes.
        if (TimeUtil.compareDate(startTime, endTime, TimeUtil.YEAR_MONTH_DAY)) {
            XToastUtils.error("开始时间不能大于结束时间！");
        } else {
            OrderResultActivity.startAction(getContext(), MmkvUtil.getShopId(), startTime, endTime, orderState, "");
            finish();
        }
    }

    public static void startAction(Context context) {
        ActivityCompat.startActivity(context, new Intent(context, PurchaseOrderFilterActivity.class), null);
    }
}
