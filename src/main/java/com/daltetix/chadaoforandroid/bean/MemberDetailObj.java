/*
 * Member detail: order counts as strings, the member's profile, and the shop's grade list. The
 * grade list uses MemberGradeObj, so the member's current grade can be found in it with equals on
 * id and name.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MemberDetailObj {


    /**
     * send_order : 0
     * finish_order : 0
     * sors_member_info : {"sors_id":"125","card_no":"0","grade_id":"0","grade_name":"非会员","trad_order":"0","trad_amount":0,"user_name":"","avatar":"","user_phone":"","user_note":"","sors_info":"","add_time":"0"}
     * shop_member_grade : [{"grade_id":"0","grade_name":"普卡","sort":"0","integral":"0","shop_id":"2"}]
     */
    public String send_order;
    public String finish_order;
    public MemberInfoObj sors_member_info;
    public List<MemberGradeObj> shop_member_grade;

}
