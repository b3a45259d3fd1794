/*
 * One time range option; toString returns only time_name, so list widgets that call toString show
 * the label, while time1 and time2 stay strings.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 流水统计时间结果
 */

public class TimeResultBean {
    /*"start_time": "2017-10-30",
            "end_time": "2017-11-06",
            "time_name": "本周",
            "time1": "1509379200",
            "time2": "1510074000"*/
    public String start_time;
    public String end_time;
    public String time_name;
    public String time1;
    public String time2;

    @Override
    public String toString() {
        return time_name;
    }
}
