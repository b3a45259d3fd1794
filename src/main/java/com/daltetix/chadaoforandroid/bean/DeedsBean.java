/*
 * Holds one staff member's ids, names, avatar and job, with rate and deeds figures kept as
 * strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class DeedsBean {
    public String member_id;
    public String shoper_name;
    public String finish_rate;//完成率，评号效率，百分比相除之后的数字
    public String shoper_id;
    public String finish_deeds;//完成业绩，评号效率，业绩
    public String realname;
    public String avatar;
    public String deeds_money;
    public String job;
}
