/*
 * Limits typed input for a scale value. DigitsKeyListener's filter runs first, then the existing
 * text is checked: a lone dot is rejected, and once the current text's integer part exceeds 1, all
 * input is dropped.
 */
package com.daltetix.chadaoforandroid.input_filter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;

/**
 * <pre>
 *     desc   : 比例值过滤输入框限制内容
 * </pre>
 */
public class ScaleValueFilter extends DigitsKeyListener {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // When the digit filter changed the input, its result becomes the new source over its
        // whole length.
        CharSequence cs = super.filter(source, start, end, dest, dstart, dend);
        if (cs != null) {
            source = cs;
            start = 0;
            end = cs.length();
        }
        // 限制输入范围
        if (end - start == 0) {
            return source;
        }
        if (source.toString().equals(".")) {
            return "";
        }
        //超出范围判断
        if (!StringUtils.isEmpty(dest)) {
            // dest must parse as a plain decimal. For example, "1.5" has integer part 1, so the
            // typed text becomes "0", while "2" rejects it.
            if (new BigDecimal(dest.toString()).intValue() > 1) {
                return "";
            }
            if (new BigDecimal(dest.toString()).intValue() == 1) {
                return "0";
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }
}
