/*
 * Holds one tracking entry's time string and context text.
 */
package com.daltetix.chadaoforandroid.bean;

public class ExpressDetailListBean {
    public String time;
    public String context;
}
