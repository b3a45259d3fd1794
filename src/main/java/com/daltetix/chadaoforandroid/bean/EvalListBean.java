/*
 * Holds one evaluation's score, content, author id and name, times, state and author avatar, all
 * as strings.
 */
package com.daltetix.chadaoforandroid.bean;

public class EvalListBean {
    public String geval_scores;
    public String geval_content;
    public String geval_frommemberid;
    public String geval_frommembername;
    public String geval_addtime;
    public String geval_state;
    public String geval_addtime_again_date;//追评时间：日
    public String geval_addtime_date;//评估天数
    public String member_avatar;
}
