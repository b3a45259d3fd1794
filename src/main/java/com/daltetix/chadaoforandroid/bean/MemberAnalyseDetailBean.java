package com.daltetix.chadaoforandroid.bean;

/**
 * Row used for both the member and staff lists, so some fields stay null depending on the list.
 */
public class MemberAnalyseDetailBean {
 
    public String member_name;//(个人)会员姓名
    public String amount;//(个人)消费金额
    public String balance;//(个人)预存
    public String integral;//(个人)积分
    public String num;//(个人)会员号
    public String sorser_id;//业务二维
    public String expense;//计算金额
    public String mycard;//卡号
    public String count;//个人拥有会员


}
