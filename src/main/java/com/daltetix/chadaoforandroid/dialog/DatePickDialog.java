/*
 * Lets the user pick a start month and an end month, each as a year plus a month, from twelve
 * years beginning with the current one, and reports both as year-MM strings. onCreate fills the
 * year labels and records today's month, then configures four NumberPickers that all share this
 * dialog as their value-change listener. Picker values start at 1 and are stored as zero-based
 * positions into yearsNumber and numbers. onClick reads those positions when Confirm is pressed.
 */
package com.daltetix.chadaoforandroid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.picker.TextConfigNumberPicker;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * content:商品选择多日期的对话框，年份从当前年起共12年
 */
public class DatePickDialog extends Dialog implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    ///起始年的位置
    private int startYearPos = 0;

    ///终止年的位置
    private int endYearPos = 0;

    ///起始月的位置
    private int startMonthPos = 0;

    ///终止月的位置
    private int endMonthPos = 0;

    ///为NumberPicker提供显示的年份和月份
    private String[] yearsNumber = new String[12];
    /**
     * Month labels indexed by position: position 0 is "01" and position 11 is "12".
     */
    private String[] numbers = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * Today's Calendar.MONTH, which is zero-based (January is 0); it preselects both month
     * pickers.
     */
    private int month;

    ///TextView
    private TextView tvDatePickerCancel;
    private TextView tvDatePickerConfirm;

    private OnChoosePickViewListener listener;

    public DatePickDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_pick);
        //初始化数据
        initData();
        initView();
    }

    ///初始化数据
    private void initData() {
        ///获取当前日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        ///初始化起止月份
        endMonthPos = startMonthPos = month;
        ///初始化可选年份
        int maxYear = year;
        // Puts the current year in slot 0 and one more year in each following slot, twelve in all.
        for (int i = 0; i < yearsNumber.length; i++) {
            yearsNumber[i] = String.valueOf(maxYear + i);
        }
    }

    private void initView() {
        tvDatePickerCancel = findViewById(R.id.tvDatePickerCancel);
        tvDatePickerConfirm = findViewById(R.id.tvDatePickerConfirm);

        ///开始
        TextConfigNumberPicker npStartYearPicker = findViewById(R.id.numberStartYearPicker);
        TextConfigNumberPicker npStartMonthPicker = findViewById(R.id.numberStartMonthPicker);
        initNumberPicker(npStartYearPicker, yearsNumber, "year");
        initNumberPicker(npStartMonthPicker, numbers, "month");


        ///终止
        TextConfigNumberPicker npEndYearPicker = findViewById(R.id.numberEndYearPicker);
        TextConfigNumberPicker npEndMonthPicker = findViewById(R.id.numberEndMonthPicker);
        initNumberPicker(npEndYearPicker, yearsNumber, "year");
        initNumberPicker(npEndMonthPicker, numbers, "month");

        initListener();

    }

    private void initNumberPicker(NumberPicker picker, String[] pickerStrings, String tag) {
        picker.setDisplayedValues(pickerStrings);
        // Values run from 1 to length, so position equals value minus 1. In March, Calendar.MONTH
        // is 2, the picker is set to 3, and it shows numbers[2], "03".
        picker.setMinValue(1);
        picker.setMaxValue(pickerStrings.length);
        if (TextUtils.equals("month", tag)) {
            picker.setValue(month + 1);
        } else {
            // startYearPos is still 0 at this point, so every year picker, the end one included,
            // starts on value 1, the current year.
            picker.setValue(startYearPos + 1);
        }
        // Turning off wrapping stops a scroll past the twelfth year from jumping back to the
        // first.
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // 设置分割线
        setFieldState(picker);

        picker.setOnValueChangedListener(this);
    }

    private void initListener() {
        tvDatePickerCancel.setOnClickListener(this);
        tvDatePickerConfirm.setOnClickListener(this);
    }

    ///去掉外边距并设置分割线的高度和颜色
    private void setFieldState(NumberPicker picker) {
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The cast assumes each picker sits directly in a LinearLayout; any other parent type
        // throws ClassCastException.
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) picker.getLayoutParams();
        lps.setMarginStart(0);
        lps.setMarginEnd(0);

        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        try {
            // Finds NumberPicker's private fields by name and sets a 1dp divider height and a
            // fixed-color divider drawable. If a platform version lacks these names, nothing
            // changes, and access errors are only printed.
            for (Field pf : pickerFields) {
                /**
                 * 通过反射机制，重写分割线显示信息
                 */
                if (pf.getName().equals("mSelectionDividerHeight")) {
                    pf.setAccessible(true);
                    pf.set(picker, SizeUtils.dp2px(1));
                } else if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    pf.set(picker, new ColorDrawable(Color.parseColor("#e26364")));
                }
            }
        } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDatePickerCancel:
                dismiss();
                break;
            case R.id.tvDatePickerConfirm:
                dismiss();
                // With startYearPos 1 and startMonthPos 2, the result is yearsNumber[1] joined to
                // "03" by a hyphen.
                String startTime = String.format("%1$s-%2$s", yearsNumber[startYearPos], numbers[startMonthPos]);
                String endTime = String.format("%1$s-%2$s", yearsNumber[endYearPos], numbers[endMonthPos]);
                if (listener != null) listener.choosePickDate(startTime, endTime);
                break;
        }
    }

    public void setOnChoosePickViewListener(OnChoosePickViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // All four pickers report here, and the id decides which position field takes newVal minus
        // 1.
        switch (picker.getId()) {
            case R.id.numberStartYearPicker:
                startYearPos = newVal - 1;
                break;
            case R.id.numberStartMonthPicker:
                startMonthPos = newVal - 1;
                break;
            case R.id.numberEndYearPicker:
                endYearPos = newVal - 1;
                break;
            case R.id.numberEndMonthPicker:
                endMonthPos = newVal - 1;
                break;
            default:
                break;
        }
    }

    /**
     * 内容：选择起止日期的监听
     */
    public interface OnChoosePickViewListener {
        void choosePickDate(String startDate, String endDate);
    }
}
