/*
 * article_sort is a string, so ordering by it without parsing puts "10" before "2".
 */
package com.daltetix.chadaoforandroid.bean;

/**
 * 常见问题
 */
public class QuestionOftenBean {
    /**
     * article_id : 154
     * article_title : 如何下采购单？
     * article_sort : 1
     */

    public String article_id;
    public String article_title;
    public String article_sort;
    public String article_url;
}
