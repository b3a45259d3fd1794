/*
 * Formats, parses and shifts date strings for reports and searches. Each helper parses the text
 * with a pattern, shifts a Calendar, and formats the result back with the same pattern. A failed
 * parse never throws: it prints the stack trace and leaves the current time.
 */
package com.daltetix.chadaoforandroid.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 时间工具类
 * </pre>
 */
public class TimeUtil {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_FORMAT_NO_SECOND = "yyyy-MM-dd HH:mm";
    public static final String DEFAULT_FORMAT_CHINA = "yyyy年MM月dd日HH时mm分ss秒";
    public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static final String YEAR_MONTH = "yyyy-MM";

    /**
     * A new formatter is made for each call, because a SimpleDateFormat keeps mutable state and
     * can't be shared safely across threads.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * When the text can't be parsed, the Calendar keeps the current time, so callers silently work
     * from now.
     */
    private static Calendar parse(String time, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format(pattern).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    //年-月
    public static String date2String(Date date) {
        return date2String(date, YEAR_MONTH);
    }

    public static String date2String(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public static String getNowTime(String pattern) {
        return date2String(new Date(), pattern);
    }

    /**
     * 开始时间晚于结束时间时返回 true（同一格式的时间字符串按字面比较即按时间先后）
     */
    public static boolean compareDate(String start, String end) {
        // The strings are compared character by character. This matches time order only when both
        // use the same zero-padded, year-first pattern: day "09" sorts before "10". Equal strings
        // give false.
        return start.compareTo(end) > 0;
    }

    public static boolean compareDate(String start, String end, String pattern) {
        // Any side that can't be parsed is taken as the current time.
        return parse(start, pattern).after(parse(end, pattern));
    }

    //days 天前
    public static String getAppointDay(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Adding days rolls over months and years as needed, so 90 days can cross a year boundary.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return date2String(calendar.getTime(), pattern);
    }

    //前一天
    public static String getLastDay(String day) {
        return addDay(day, -1);
    }

    //后一天
    public static String getNextDay(String day) {
        return addDay(day, 1);
    }

    private static String addDay(String day, int amount) {
        Calendar calendar = parse(day, YEAR_MONTH_DAY);
        calendar.add(Calendar.DAY_OF_MONTH, amount);
        // Subtracting one day from the first of a month gives the last day of the previous month.
        return date2String(calendar.getTime(), YEAR_MONTH_DAY);
    }

    //上个月
    public static String getLastMonth(String time, String pattern) {
        return addMonth(time, pattern, -1);
    }

    //下个月
    public static String getPreMonth(String time, String pattern) {
        return addMonth(time, pattern, 1);
    }

    private static String addMonth(String time, String pattern, int amount) {
        Calendar calendar = parse(time, pattern);
        // Calendar keeps the day valid. With a day-level pattern, the 31st plus one month in a
        // 30-day month gives the 30th. With YEAR_MONTH the parsed day is always the 1st, so
        // nothing is clamped.
        calendar.add(Calendar.MONTH, amount);
        return date2String(calendar.getTime(), pattern);
    }

    //该月第一天
    public static String getStartDay(String time, String pattern) {
        // The day number is returned unpadded, as "1".
        return String.valueOf(parse(time, pattern).getActualMinimum(Calendar.DAY_OF_MONTH));
    }

    //该月最后一天
    public static String getTailDay(String time, String pattern) {
        // Returns "28" to "31" for the parsed month, and "29" for a leap-year February.
        return String.valueOf(parse(time, pattern).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    //years 年前（years 为负数）的当月
    public static String getLastYearTime(int years) {
        Calendar calendar = Calendar.getInstance();
        // A negative years value goes back in time, and a positive one goes forward.
        calendar.add(Calendar.YEAR, years);
        return date2String(calendar.getTime(), YEAR_MONTH);
    }

    //近一年的月份
    public static List<String> getYearTimes() {
        return getYearTimes(1);
    }

    //从 years 年前的当月到本月
    public static List<String> getYearTimes(int years) {
        List<String> times = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Starting from day 1 means each month step lands on a valid day. Day 1 of the current
        // month is never after now, so the current month is always included.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.YEAR, -years);
        Date now = new Date();
        // The loop stops at the first month start later than now. That gives 12 × years + 1
        // entries, so years = 1 yields 13 months and years = 0 only the current month.
        while (!calendar.getTime().after(now)) {
            times.add(date2String(calendar.getTime(), YEAR_MONTH));
            calendar.add(Calendar.MONTH, 1);
        }
        return times;
    }
}
