/*
 * Member analysis totals with one detail list for individuals and one for staff.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class MemberAnalyseBean {
    public String user_count;//会员人数
    public String balance;//总余额
    public String amount;//总消费
    public List<MemberAnalyseDetailBean> list;//个人
    public List<MemberAnalyseDetailBean> sorser_list;//员工
}
