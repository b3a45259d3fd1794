package com.daltetix.chadaoforandroid.bean;

/**
 * Order count and amount for one period. The year value may be a label rather than a number.
 */
public class OrderQueryBean {

    /**
     * year : 全部
     * month :
     * count : 15
     * amount : 0
     */

    public String year;
    public String month;
    public String count;
    public String amount;

}
