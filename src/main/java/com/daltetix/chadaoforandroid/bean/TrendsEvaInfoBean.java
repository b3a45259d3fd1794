/*
 * One comment on a post; floor is parsed as an int while the ids, time and praise values stay
 * strings, scomm_time included.
 */
package com.daltetix.chadaoforandroid.bean;

public class TrendsEvaInfoBean {

    /**
     * scomm_memberid : 13
     * scomm_time : 1534227146
     * scomm_id : 6619
     * strace_id : 2695
     * scomm_membername : 测试
     * floor : 1
     * scomm_content : 测试试试
     * scomm_praise : 1
     * is_praise : 1
     * scomm_shopid : 0
     * scomm_state : 0
     */

    public String scomm_memberid;
    public String scomm_time;
    public String scomm_id;
    public String strace_id;
    public String scomm_membername;
    public String scomm_memberavatar;
    public int floor;
    public String scomm_content;
    public String scomm_praise;
    public String is_praise;
    public String scomm_shopid;
    public String scomm_state;

}
