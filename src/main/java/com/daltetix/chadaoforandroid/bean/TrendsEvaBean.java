package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 文件名: TrendsEvaBean
 * 类说明: 动态评论bean
 */

public class TrendsEvaBean {
    public String count;
    /**
     * count is a string total, and commentlist holds the rows.
     */
    public List<TrendsEvaInfoBean> commentlist;
}
