/*
 * Restricts typed text to unsigned decimal numbers with at most `digits` places after the point, 2
 * unless `setDigits` changes it. The digit and point check inherited from DigitsKeyListener runs
 * first, and its result replaces the incoming text. The extra rules then apply in order: a point
 * typed at the start becomes "0.", nothing but a point may follow a lone "0", and the decimal
 * places are capped.
 */
package com.daltetix.chadaoforandroid.filter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {
    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    /**
     * 设置小数位数控制
     * @param digits 小数点位数
     * @return MoneyValueFilter
     */
    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence text = super.filter(source, start, end, dest, dstart, dend);
        if (text != null) {
            source = text;
            start = 0;
            end = text.length();
        }
        int len = end - start;
        if (len == 0) {
            return source;
        }
        // Typing "." at position 0 yields "0.", so the field never starts with a bare point.
        if (source.toString().equals(".") && dstart == 0)
            return "0.";

        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }


        int dlen = dest.length();
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Places already after the point plus the new characters must fit. For example,
                // dest "12.3" with "4" typed at the end gives 4-3+1 = 2, which is allowed; typing
                // "5" after that gives 3, which is rejected.
                return dlen - (i + 1) + len <= digits ?
                        new SpannableStringBuilder(source, start, end) : "";
            }
        }

        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '.') {
                // The pasted text contains a point, so the text after dest's end plus the source
                // characters after that point must not exceed `digits`.
                if ((dlen - dend) + (end - (i + 1)) > digits)
                    return "";
                else break;
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
