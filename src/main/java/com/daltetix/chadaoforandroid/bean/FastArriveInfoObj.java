/*
 * Header of an arrival history detail, covering bill, member, clerk, discount, payment and totals,
 * all kept as the strings received.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 到货历史详情-基础信息表头
 */
public class FastArriveInfoObj {
    public String billid;       // 订单号
    public String billdate;     // 订单时间
    public String checkorname;  // 销售会员姓名
    public String opname;       // 营业员姓名
    public String disc;         // 销售折扣

    public String paymentname;  // 支付方式
    public String cardcode;     // 卡号
    public String tradername;
    public String cardname;

    public String paytype;      // 支付方式
    public String payamt;       // 支付金额

    public String billcode;     // 前台收银单号
    /**
     * Held as text, so parse it before doing any arithmetic or comparison.
     */
    public String totalMoney;   // 总金额
    public String accountname;
    public String billstate;
    public String remark;
}
