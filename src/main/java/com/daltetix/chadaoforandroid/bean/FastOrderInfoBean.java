package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * title: FastOrderInfoBean
 * Description: 快速到货详情
 */
public class FastOrderInfoBean {
    /**
     * sale is the header, and detail holds its goods rows.
     */
    public FastArriveInfoObj sale;      // 到货信息表头
    public List<FastGoodInfoObj> detail;    // 商品信息表头
}
