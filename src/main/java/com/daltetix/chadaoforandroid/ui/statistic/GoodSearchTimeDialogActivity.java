/*
 * Lets the user pick a date range for a statistics search, either with a preset radio button or by
 * picking the start and end day by hand, and returns the choice to the caller. initView seeds the
 * range from the launch intent. innerClickListener wires the preset group and the three clickable
 * texts. setRange keeps the fields and the two labels in step. The fields tag, startTime and
 * endTime are the shared state that the query button validates and sends back. Callers open it
 * with startActionForResult and read the reply under request code 1.
 */
package com.daltetix.chadaoforandroid.ui.statistic;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.timepick.TimePickerHelper;
import com.daltetix.chadaoforandroid.ui.base.BaseNoCreatorDialogActivity;
import com.daltetix.chadaoforandroid.utils.TimeUtil;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.util.Calendar;

/**
 * Time-range picker: a preset (tag 0 one week, 1 one month, 2 three months) or a start and end day
 * chosen by hand (tag 3). Returns tag, start_time and end_time with RESULT_OK to request code 1.
 */
public class GoodSearchTimeDialogActivity extends BaseNoCreatorDialogActivity {

    @BindView(R.id.rbOneWeek)
    RadioButton rbOneWeek;
    @BindView(R.id.rbOneMonth)
    RadioButton rbOneMonth;
    @BindView(R.id.rbThreeMonth)
    RadioButton rbThreeMonth;
    @BindView(R.id.rgDefaultTime)
    RadioGroup rgDefaultTime;
    @BindView(R.id.dialogStartTime)
    TextView dialogStartTime;
    @BindView(R.id.dialogEndTime)
    TextView dialogEndTime;
    @BindView(R.id.dialogTimeQuery)
    TextView dialogTimeQuery;

    /**
     * Which kind of range is in effect. It becomes 3 when the launch intent has no tag and after
     * any day is picked by hand.
     */
    private int tag;
    private String startTime;
    private String endTime;

    @Override
    public Object layoutContain() {
        return R.layout.activity_good_search_time_dialog;
    }

    @Override
    protected void initView() {
        // With no tag extra, or any value outside 0 to 2, none of the preset buttons is checked.
        tag = getIntent().getIntExtra("tag", 3);
        startTime = getIntent().getStringExtra("start_time");
        endTime = getIntent().getStringExtra("end_time");
        dialogStartTime.setText(startTime);
        dialogEndTime.setText(endTime);
        if (tag == 0) rbOneWeek.setChecked(true);
        else if (tag == 1) rbOneMonth.setChecked(true);
        else if (tag == 2) rbThreeMonth.setChecked(true);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void innerClickListener() {
        // pickDay's clearCheck also fires this listener, with checkedId -1. That call takes the
        // else branch and returns, so a hand-picked range is never overwritten by a preset.
        rgDefaultTime.setOnCheckedChangeListener((group, checkedId) -> {
            int days;
            if (checkedId == R.id.rbOneWeek) {
                tag = 0;
                days = 7;
            } else if (checkedId == R.id.rbOneMonth) {
                tag = 1;
                days = 30;
            } else if (checkedId == R.id.rbThreeMonth) {
                tag = 2;
                days = 90;
            } else {
                return;
            }
            // A preset range always ends today and starts the given number of calendar days back.
            // For example, one month gives a start 30 days before today and an end of today, both
            // in yyyy-MM-dd.
            setRange(TimeUtil.getAppointDay(days, TimeUtil.YEAR_MONTH_DAY), TimeUtil.getNowTime(TimeUtil.YEAR_MONTH_DAY));
        });
        dialogStartTime.setOnClickListener(this);
        dialogEndTime.setOnClickListener(this);
        dialogTimeQuery.setOnClickListener(this);
    }

    /**
     * The query button reads these fields, not the label texts, so every change of range must go
     * through here.
     */
    private void setRange(String start, String end) {
        startTime = start;
        endTime = end;
        dialogStartTime.setText(start);
        dialogEndTime.setText(end);
    }

    @Override
    protected void initClick(View v) {
        if (v.getId() == R.id.dialogStartTime) {
            pickDay(true);
        } else if (v.getId() == R.id.dialogEndTime) {
            pickDay(false);
        } else if (v.getId() == R.id.dialogTimeQuery) {
            // The strings are compared as text, which orders yyyy-MM-dd days correctly. Equal days
            // pass. Both must be non-null here, since compareDate calls compareTo on them.
            if (TimeUtil.compareDate(startTime, endTime)) {
                XToastUtils.error("开始时间不能晚于结束时间");
                return;
            }
            // The tag is returned along with the days so the caller can reopen the dialog with the
            // same preset checked.
            setResult(RESULT_OK, new Intent().putExtra("tag", tag)
                    .putExtra("start_time", startTime).putExtra("end_time", endTime));
            finish();
        }
    }

    /**
     * A day chosen by hand makes the range a custom one (tag 3) and clears the presets.
     */
    private void pickDay(boolean isStart) {
        // The picker allows days from five years ago up to now, so future days can't be chosen.
        Calendar startCal = Calendar.getInstance();
        startCal.add(Calendar.YEAR, -5);
        new TimePickerHelper(getContext(), (date, view) -> {
            String day = TimeUtil.date2String(date, TimeUtil.YEAR_MONTH_DAY);
            // The tag is set before clearCheck. The listener ignores the -1 it receives, so the
            // tag stays 3.
            tag = 3;
            rgDefaultTime.clearCheck();
            // Only the chosen side is replaced, so start can be later than end until the query
            // check rejects it.
            if (isStart) setRange(day, endTime);
            else setRange(startTime, day);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setText("取消", "", "确认")
                .setSubmitColor(Color.parseColor("#38ADFF"))
                .setCancelColor(Color.parseColor("#38ADFF"))
                .setRangDate(startCal, Calendar.getInstance())
                .setDefaultDate()
                .setLabel()
                .build()
                .show();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * The request code is fixed at 1, so the caller's onActivityResult must match on it.
     */
    public static void startActionForResult(AppCompatActivity activity, String startTime, String endTime, int tag) {
        Intent intent = new Intent(activity, GoodSearchTimeDialogActivity.class)
                .putExtra("start_time", startTime).putExtra("end_time", endTime).putExtra("tag", tag);
        activity.startActivityForResult(intent, 1);
    }
}
