package com.daltetix.chadaoforandroid.bean;

/**
 * Payment-method total. The amount is a float and defaults to 0 when missing.
 */
public class OrderStatBean {

    /**
     * payment_code : alipayPrefer
     * payment_name : 移动支付
     * pay_code_amounts : 0
     * scale : 100%
     */

    public String payment_code;
    public String payment_name;
    public float pay_code_amounts;
    /**
     * Already formatted with a percent sign, as in the sample.
     */
    public String scale;
}
