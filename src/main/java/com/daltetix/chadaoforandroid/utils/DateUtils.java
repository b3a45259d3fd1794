/*
 * Steps a yyyy-MM-dd report date back or forward one day, or a yyyy-MM month back or forward one
 * month. All the work is done by TimeUtil.
 */
package com.daltetix.chadaoforandroid.utils;

/**
 * <pre>
 *     desc   : 日报日期切换
 * </pre>
 */
public class DateUtils {

    //前一天 yyyy-MM-dd
    public static String getSpecifiedDayBefore(String day) {
        // If the text can't be parsed, TimeUtil falls back to the current time, so the result is
        // the day before today.
        return TimeUtil.getLastDay(day);
    }

    //后一天 yyyy-MM-dd
    public static String getSpecifiedDayAfter(String day) {
        return TimeUtil.getNextDay(day);
    }

    //上个月 yyyy-MM
    public static String getLastMonth(String month) {
        return TimeUtil.getLastMonth(month, TimeUtil.YEAR_MONTH);
    }

    //下个月 yyyy-MM
    public static String getPreMonth(String month) {
        // Moves one month forward. A December month string becomes January of the next year.
        return TimeUtil.getPreMonth(month, TimeUtil.YEAR_MONTH);
    }
}
