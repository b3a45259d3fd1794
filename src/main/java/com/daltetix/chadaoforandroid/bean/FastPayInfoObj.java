/*
 * Payment record for a bill, holding its amount, bill id, check number, name and type.
 */
package com.daltetix.chadaoforandroid.bean;

public class FastPayInfoObj {
    private String amount;
    private String billid;
    private String checkno;
    private String name;
    private String paytype;
}
