/*
 * Holds the store_list of SupplierListBean store entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 文件名: SupplierDataBean
 */

public class SupplierDataBean {
    public List<SupplierListBean> store_list;

}
