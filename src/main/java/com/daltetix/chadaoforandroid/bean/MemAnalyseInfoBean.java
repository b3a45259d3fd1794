/*
 * Member statistics for the analysis screen. Counts and amounts are all strings, for example
 * expend "1397.80".
 */
package com.daltetix.chadaoforandroid.bean;

public class MemAnalyseInfoBean {

    /**
     * user_count : 19
     * cur : 0
     * cur_expend : 0
     * cur_no : 0
     * noCard : 0
     * yseCard : 0
     * cur_no_expend : 228.70
     * integral : 13
     * expend : 1397.80
     * balance : 1570.50
     */

    public String user_count;
    public String cur;
    public String cur_expend;
    public String cur_no;
    public String noCard;
    public String yseCard;
    public String cur_no_expend;
    public String integral;
    public String expend;
    public String balance;
    /**
     * The only field here with no sample value; it stays null if the response omits the key.
     */
    public String cur_recharge;
}
