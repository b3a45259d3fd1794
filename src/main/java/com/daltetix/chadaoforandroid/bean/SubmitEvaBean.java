/*
 * Carries one evaluation: rec_id, comment text, image string and score, all as strings.
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 文件名: SubmitEvaBean
 * 类说明:  提交商品评价
 */

public class SubmitEvaBean {
    public String rec_id;
    public String comment;
    public String evaluate_image;
    public String score;

}
