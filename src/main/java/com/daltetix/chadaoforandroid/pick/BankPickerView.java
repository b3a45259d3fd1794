/*
 * Wraps a single-column string picker from the pickerview library. The constructor stores a
 * builder bound to the selection listener, setIosStyle can restyle that builder, build creates the
 * view and loads the list, and show displays it. build must run before show, because pickerView
 * stays null until then.
 */
package com.daltetix.chadaoforandroid.pick;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

/**
 * Describe: 单列选项选择器
 * <p>
 */
public class BankPickerView {
    // 获取PickerBuilder
    private final OptionsPickerBuilder pickerBuilder;
    // 单项选择PickerView
    OptionsPickerView<String> pickerView;

    public BankPickerView(Context context, OnOptionsSelectListener onOptionsSelectListener) {
        pickerBuilder = new OptionsPickerBuilder(context, onOptionsSelectListener);
    }

    /**
     * Changes only the builder, so the style applies only if this is called before build; returns
     * this for chaining.
     */
    public BankPickerView setIosStyle() {
        pickerBuilder.setBgColor(Color.WHITE).setOutSideCancelable(false)
                .setCancelText("取消").setSubmitText("确认")
                .setContentTextSize(16).setSubmitColor(Utils.getColor(R.color.skyBlue))
                .setCancelColor(Utils.getColor(R.color.skyBlue))
                .isCenterLabel(true);
        return this;
    }
    /**
     * 显示pickerview
     */
    public void show() {
        pickerView.show();
    }

    /**
     * 构建pickerview
     */
    public BankPickerView build(List<String> list) {
        pickerView = pickerBuilder.build();
        pickerView.setPicker(list);
        return this;
    }

}
