/*
 * Holds the e_code, e_name and e_url strings of one express entry.
 */
package com.daltetix.chadaoforandroid.bean;

public class ExpressInfoBean {
    public String e_code;
    public String e_name;
    public String e_url;
}
