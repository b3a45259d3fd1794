/*
 * One staff member's analysis view with contact, balance and total spend, plus that member's
 * orders.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MemberAnalyseDetailPetBean {
    public String member_name;//会员姓名
    public String phone;//手机号
    public String balance;//预存
    public String avatar;//头像
    public String card;
    public String all_amount;//总消费

    public List<IndividualArrBean> order_list;
}
