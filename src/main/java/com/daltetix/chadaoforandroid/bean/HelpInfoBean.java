/*
 * Contact details for the help screen, held as a phone string and a weixin string.
 */
package com.daltetix.chadaoforandroid.bean;

public class HelpInfoBean {

    public String phone;
    public String weixin;
}
