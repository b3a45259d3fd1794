/*
 * Payment result returned by the server, holding card, shop, check number, type, remark, amount
 * and payer name as strings.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * title: FastPayObj
 * Description: 返回接口
 */
public class FastPayObj {
    public String cardid;
    public String shopname;
    public String checkno;
    public String typename;
    public String paytype;
    public String payRemark;
    public String amount;
    public String payname;

}
