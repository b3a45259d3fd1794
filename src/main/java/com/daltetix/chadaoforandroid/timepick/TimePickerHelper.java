/*
 * Wraps the pickerview TimePickerBuilder in a fluent helper: each setter passes its value to the
 * builder and returns this, build creates the TimePickerView and show displays it. Calls must go
 * setters first, then build, then show; calling show before build does nothing.
 */
package com.daltetix.chadaoforandroid.timepick;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerHelper {

    private final TimePickerBuilder timePickerBuilder;
    private TimePickerView mPickerView;

    public TimePickerHelper(Context context,OnTimeSelectListener listener) {
        // Taps outside the picker do not dismiss it unless setOutSideCancelable(true) is called
        // later.
        timePickerBuilder = new TimePickerBuilder(context, listener).setOutSideCancelable(false);
    }

    public TimePickerHelper setType(boolean[] type){
        timePickerBuilder.setType(type);
        return this;
    }

    public TimePickerHelper setOutSideCancelable(boolean isOutSideCancelable){
        timePickerBuilder.setOutSideCancelable(isOutSideCancelable);
        return this;
    }

    public TimePickerHelper setContentTextSize(int contentTextSize){
        timePickerBuilder.setContentTextSize(contentTextSize);
        return this;
    }

    public TimePickerHelper setSubmitColor(int color){
        timePickerBuilder.setSubmitColor(color);
        return this;
    }

    public TimePickerHelper setCancelColor(int color) {
        timePickerBuilder.setCancelColor(color);
        return this;
    }

    public TimePickerHelper setDate(Calendar date) {
        timePickerBuilder.setDate(date);
        return this;
    }

    /**
     * Preselects the current date and time, read when this method runs.
     */
    public TimePickerHelper setDefaultDate(){
        Calendar calendar = Calendar.getInstance();
        timePickerBuilder.setDate(calendar);
        return this;
    }

    public TimePickerHelper setBgColor(int titleBgColor,int bgColor){
        timePickerBuilder.setTitleBgColor(titleBgColor);
        timePickerBuilder.setBgColor(bgColor);
        return this;
    }

    public TimePickerHelper setRangDate(Calendar startDate, Calendar endDate) {
        timePickerBuilder.setRangDate(startDate,endDate);
        return this;
    }

    public TimePickerHelper setDefaultRangDate() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so this start date is 1 February 1949; the end date is
        // the moment the method runs.
        startDate.set(1949,1,1);
        endDate.setTime(new Date());
        timePickerBuilder.setRangDate(startDate,endDate);
        return this;
    }

    public TimePickerHelper setLabel(){
        // Six unit labels, in the order year, month, day, hour, minute, second.
        timePickerBuilder.setLabel("年","月","日","时","分","秒");
        return this;
    }

    /**
     * The arguments come in the order cancel, title, submit, which is not the order of the calls
     * below.
     */
    public TimePickerHelper setText(String cancelContext,String titleText,String submitText){
        timePickerBuilder.setCancelText(cancelContext);
        timePickerBuilder.setSubmitText(submitText);
        timePickerBuilder.setTitleText(titleText);
        return this;
    }

    public TimePickerHelper build(){
        // Each call builds a new view from the builder's current settings and replaces the view
        // held before.
        mPickerView =  timePickerBuilder.build();
        return this;
    }

    public void show(){
        if (mPickerView != null){
            mPickerView.show();
        }
    }
}
