/*
 * Carries one template code with its two switch values as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class MsgSetTp {

    public String smt_code;
    public String sms_short_switch;
    public String sms_message_switch;
}
