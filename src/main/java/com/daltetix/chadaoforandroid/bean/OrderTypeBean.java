/*
 * Pairs an order type code with its amount, both kept as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class OrderTypeBean {


    /**
     * order_type : 1
     * pay_type_amounts : 72
     */

    public String order_type;
    public String pay_type_amounts;
}
