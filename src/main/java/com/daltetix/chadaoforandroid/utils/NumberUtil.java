package com.daltetix.chadaoforandroid.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.utils.toast.XToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * desc   : 关于金额，折扣等的工具类
 */
public class NumberUtil {
    public static NumberFormat currencyFormat = DecimalFormat.getCurrencyInstance(Locale.CHINA);

    /**
     * 除去数字后面的0
     *
     * @param obj String  要解析的值
     * @return String
     */
    public static String replaceZero(String obj) {
        try {
            // Empty input is treated as zero, so this overload returns "0" for it; input that does
            // not parse as a number is returned unchanged.
            if (Utils.isEmpty(obj)) {
                obj = "0";
            }
            return replaceZero(new BigDecimal(obj));
        } catch (Exception e) {
            return obj;
        }
    }

    /**
     * 除去数字后面的0,如果为空，则不会解析
     *
     * @param obj String  要解析的值
     * @return String
     */
    public static String replaceZeroSelf(String obj) {
        try {
            // Unlike replaceZero(String), empty input is returned as given instead of becoming
            // "0".
            if (Utils.isEmpty(obj)) {
                return obj;
            }
            return replaceZero(new BigDecimal(obj));
        } catch (Exception e) {
            return obj;
        }
    }

    /**
     * 除去数字后面的0,解析失败时返回原值
     *
     * @param obj String  要解析的值
     * @return String
     */
    public static String replaceStrZero(String obj) {
        try {
            // No empty check: null or blank input fails to parse and is returned as given.
            return replaceZero(new BigDecimal(obj));
        } catch (Exception e) {
            return obj;
        }
    }

    /**
     * 除去数字后面的0
     *
     * @param obj BigDecimal
     * @return String
     */
    public static String replaceZero(BigDecimal obj) {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        // BigDecimal treats 0.00 and 0 as equal under compareTo, so any zero value collapses to
        // plain ZERO and prints "0" rather than "0.00"; stripTrailingZeros is only applied to
        // non-zero values.
        if (obj.compareTo(bigDecimal) != 0) {
            bigDecimal = obj.stripTrailingZeros();
        }
        // toPlainString keeps stripped values from switching to exponent form, e.g. 100.00 strips
        // to 1E+2 but prints "100".
        return bigDecimal.toPlainString();
    }

    /**
     * 除去数字后面的0
     *
     * @param val String
     * @return BigDecimal
     */
    public static BigDecimal replaceZeroBig(String val) {
        BigDecimal bigDecimal = new BigDecimal(val);
        BigDecimal bigDecimal1 = BigDecimal.ZERO;
        // The zero check uses compareTo, not equals, so "0.000" is also caught and returned as
        // scale-0 ZERO.
        if (bigDecimal.compareTo(bigDecimal1) != 0) {
            return bigDecimal.stripTrailingZeros();
        }
        return bigDecimal1;
    }


    /**
     * 根据数值检查是否为0
     *
     * @param info  String  检查的数值
     * @param resId int    显示的提示信息
     * @return 是否为0，true 代表不为0
     */
    public static boolean checkZero(String info, int resId) {
        // Throws NumberFormatException for empty or non-numeric input before any toast is shown.
        BigDecimal tPrice = new BigDecimal(info);
        BigDecimal zero = BigDecimal.ZERO;
        //大于0 结果为1 等于0结果为0，
        LogUtil.logi("比较", tPrice.compareTo(zero));
        // Only an exact zero fails; negative values pass and return true.
        if (tPrice.compareTo(zero) == 0) {
            XToastUtils.error(resId);
            //为0情况下直接结束
            return false;
        }
        return true;
    }

    /**
     * 将浮点数转换为货币币种
     *
     * @param f float
     * @return String
     */
    @Deprecated
    public static String getCurrency(float f) {
        currencyFormat.setMaximumFractionDigits(2);
        return currencyFormat.format(f);
    }

    /**
     * 将浮点数转换为货币币种
     *
     * @param f double
     * @return String
     */
    @Deprecated
    public static String getCurrency(double f) {
        currencyFormat.setMaximumFractionDigits(2);
        return currencyFormat.format(f);
    }

    /**
     * 将字符串类型转换为货币
     *
     * @param value String
     * @return String
     */
    @Deprecated
    public static String getCurrency(String value) {
        String resus = value;
        // The literal text "null" is treated like an empty value, so both format as zero.
        if (StringUtils.isEmpty(resus) || TextUtils.equals("null", resus)) {
            resus = "0.00";
        }
        currencyFormat.setMaximumFractionDigits(2);
        // Goes through double, so very long or high-precision strings may lose digits before
        // formatting.
        return currencyFormat.format(Double.valueOf(resus));
    }

    /**
     * 将字符串类型转换为货币，并且去掉末尾的0
     *
     * @param value String
     * @return String
     */
    public static String getNoZeroCurrency(String value) {
        // Trailing zeros are removed first, so "12.50" becomes "12.5" before the currency format
        // string is applied.
        return getCur(replaceZero(value));
    }

    /***
     * 获取带￥的金额
     * @param value 值
     * @return 最后结果
     */
    public static String getCur(String value) {
        return String.format(Utils.getStr(R.string.str_current_china), value);
    }

    /**
     * 将String类型转换为BigDecimal类型并做相加运算
     *
     * @param value1 String
     * @param value2 String
     * @return int
     */
    public static int addInt(String value1, String value2) {
        // intValue drops the fractional part, e.g. "1.7" + "2.6" = 4.3 gives 4; values beyond int
        // range wrap.
        return new BigDecimal(value1).add(new BigDecimal(value2)).intValue();
    }

    /**
     * 将String类型转换为BigDecimal类型并做相减运算
     *
     * @param value1 String
     * @param value2 String
     * @return int
     */
    public static int desInt(String value1, String value2) {
        // intValue drops the fractional part, e.g. "5" - "1.5" = 3.5 gives 3.
        return new BigDecimal(value1).subtract(new BigDecimal(value2)).intValue();
    }

    /**
     * 两个double类型数据做加运算，保留2位小数
     *
     * @param value1 double
     * @param value2 double
     * @return String
     */
    public static String add(double value1, double value2) {
        // Double.toString keeps the short decimal form, so 0.1 becomes exactly 0.1 instead of the
        // binary value 0.1000000000000000055...
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return add(b1.toPlainString(), b2.toPlainString(), 2);
    }

    /**
     * 将String类型转换为BigDecimal类型并做加运算
     *
     * @param value1  String
     * @param value2  String
     * @param newSize 本次结果要保留的小数点位数
     * @return String
     */
    public static String add(String value1, String value2, int newSize) {
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 1.005 with 2 places gives 1.01.
        return add(value1, value2, newSize, 4);
    }

    /**
     * 将String类型转换为BigDecimal类型并做加运算
     *
     * @param value1         String
     * @param value2         String
     * @param newSize        本次结果要保留的小数点位数
     * @param resultProposal 代表式写法采用不同的规则
     * @return String
     */
    public static String add(String value1, String value2, int newSize, int resultProposal) {
        // setScale also pads, so "1" + "2" with 2 places prints "3.00".
        return new BigDecimal(value1).add(new BigDecimal(value2)).setScale(newSize, resultProposal)
                .toPlainString();
    }

    /**
     * 两个double类型数据做减运算，保留2位小数
     *
     * @param value1 double
     * @param value2 double
     * @return String
     */
    public static String sub(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return sub(b1.toPlainString(), b2.toPlainString(), 2);
    }

    /**
     * 将String类型转换为BigDecimal类型并做减运算
     *
     * @param value1  String
     * @param value2  String
     * @param newSize 本次结果要保留的小数点位数
     * @return String
     */
    public static String sub(String value1, String value2, int newSize) {
        return sub(value1, value2, newSize, 4);
    }

    /**
     * 将String类型转换为BigDecimal类型并做减运算
     *
     * @param value1         String
     * @param value2         String
     * @param newSize        本次结果要保留的小数点位数
     * @param resultProposal 代表式写法采用不同的规则
     * @return String
     */
    public static String sub(String value1, String value2, int newSize, int resultProposal) {
        return new BigDecimal(value1).subtract(new BigDecimal(value2)).setScale(newSize,
                resultProposal).toPlainString();
    }

    /**
     * 两个double类型数据做乘运算，保留2位小数
     *
     * @param value1 double
     * @param value2 double
     * @return String
     */
    public static String mul(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return mul(b1.toPlainString(), b2.toPlainString(), 2);
    }

    /**
     * 将String类型转换为BigDecimal类型并做乘运算
     *
     * @param value1  String
     * @param value2  String
     * @param newSize 本次结果要保留的小数点位数
     * @return String
     */
    public static String mul(String value1, String value2, int newSize) {
        return mul(value1, value2, newSize, 4);
    }

    /**
     * 将String类型转换为BigDecimal类型并做乘运算
     *
     * @param value1         String
     * @param value2         String
     * @param newSize        本次结果要保留的小数点位数
     * @param resultProposal 代表式写法采用不同的规则
     * @return String
     */
    public static String mul(String value1, String value2, int newSize, int resultProposal) {

        return new BigDecimal(value1).multiply(new BigDecimal(value2)).setScale(newSize,
                resultProposal).toPlainString();
    }

    /**
     * 两个double类型数据相除，保留2位小数
     *
     * @param value1 double
     * @param value2 double
     * @return String
     */
    public static String div(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        // Example: div(10, 3) gives "3.33"; div(2, 3) gives "0.67" with half-up rounding.
        return div(b1.toPlainString(), b2.toPlainString(), 2);
    }

    /**
     * 两个数据相除
     *
     * @param value1  String
     * @param value2  String
     * @param newSize 本次结果要保留的小数点位数
     * @return String
     */
    public static String div(String value1, String value2, int newSize) {
        return div(value1, value2, newSize, 4);
    }

    /**
     * 小数相除
     *
     * @param value1         String 被除数
     * @param value2         String 除数
     * @param newSize        本次结果要保留的小数点位数
     * @param resultProposal 代表式写法采用不同的规则
     * @return String
     */
    public static String div(String value1, String value2, int newSize, int resultProposal) {
        // Division is rounded to newSize places in one step; a zero divisor throws
        // ArithmeticException.
        return new BigDecimal(value1).divide(new BigDecimal(value2), newSize,
                resultProposal).toPlainString();
    }

    /**
     * BigDecimal类型运算计算(加法)
     *
     * @param value1  String
     * @param value2  String
     * @param newSize 要保留的小数点
     * @return BigDecimal
     */
    public static BigDecimal addDecimal(String value1, String value2, int newSize) {
        return new BigDecimal(value1).add(new BigDecimal(value2)).setScale(newSize, 4);
    }

    /**
     * BigDecimal类型运算计算(减法)
     *
     * @param value1  String
     * @param value2  String
     * @param newSize 要保留的小数点
     * @return BigDecimal
     */
    public static BigDecimal subDecimal(String value1, String value2, int newSize) {
        return new BigDecimal(value1).subtract(new BigDecimal(value2)).setScale(newSize, 4);
    }

    /**
     * BigDecimal类型运算计算(除法)
     *
     * @param value1  String
     * @param value2  String
     * @param newSize 要保留的小数点
     * @return BigDecimal
     */
    public static BigDecimal divDecimal(String value1, String value2, int newSize) {
        // Returns the rounded BigDecimal; a zero divisor throws ArithmeticException.
        return new BigDecimal(value1).divide(new BigDecimal(value2), newSize, 4);
    }

    /**
     * BigDecimal类型运算计算（乘法）
     *
     * @param value1  String
     * @param value2  String
     * @param newSize 要保留的小数点
     * @return BigDecimal
     */
    public static BigDecimal mulDecimal(String value1, String value2, int newSize) {
        return new BigDecimal(value1).multiply(new BigDecimal(value2)).setScale(newSize, 4);
    }

    /**
     * BigDecimal类型运算计算(比较大小)
     *
     * @param value1 String
     * @param value2 String
     * @return int
     */
    public static int compare(String value1, String value2) {
        // Returns -1, 0 or 1; scale is ignored, so "1.0" and "1.00" compare as 0.
        return new BigDecimal(value1).compareTo(new BigDecimal(value2));
    }

    /**
     * 保留小数位数
     *
     * @param value String
     * @param size  int 要保留的小数位数
     * @param mode  int BigDecimal.RoundingMode.HALF_UP==ROUND_HALF_UP
     * @return String
     */
    public static String changeScale(String value, int size, int mode) {
        // toString, not toPlainString, is used here, so very large or very small values may come
        // back in exponent form.
        return new BigDecimal(value).setScale(size, mode).toString();

    }

    /**
     * 将字符串转化为数字
     *
     * @param value String
     * @return double
     */
    public static double getNumberToStr(String value) {
        return new BigDecimal(value).doubleValue();
    }

    /**
     * 将字符串转化为数字
     *
     * @param value String
     * @return float
     */
    public static float getFloatToStr(String value) {
        return new BigDecimal(value).floatValue();
    }

    /**
     * 将字符串转化为数字，如果字符串为空，最后的数字结果也为0
     *
     * @param str String
     * @return float
     */
    public static float getFloatToStrNoNull(String str) {
        if (Utils.isEmpty(str)) {
            str = "0";
        }
        // A blank string becomes 0; non-numeric text still throws NumberFormatException.
        return new BigDecimal(str).floatValue();
    }

    /**
     * 将实际字符串转变为百分比表达式
     *
     * @param value      String
     * @param precession int 最小小数位数
     * @return String
     */
    public static String getPercentValue(String value, int precession) {
        NumberFormat percent = DecimalFormat.getPercentInstance(Locale.CHINA);
        // The check runs after the formatter is built; empty input is rejected with a
        // NullPointerException carrying a message.
        if (StringUtils.isEmpty(value)) {
            throw new NullPointerException("运算数据不能为空！");
        }
        LogUtil.logi("百分数", value);
        // Only the minimum digits are set; example: "0.125" with precession 1 formats as 12.5%.
        percent.setMinimumFractionDigits(precession); //最小小数位数

        return percent.format(new BigDecimal(value));
    }
}
