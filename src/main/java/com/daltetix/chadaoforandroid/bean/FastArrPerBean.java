/*
 * Holds one page of person search results, with the page numbers, page size and total count.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * title: FastArrPerBean
 * Description: 快速到货人员搜索Bean
 */
public class FastArrPerBean {
    private int current_page;
    private List<FastArrPerInfoBean> data;
    private int last_page;
    private String per_page;

    private int total;

}
