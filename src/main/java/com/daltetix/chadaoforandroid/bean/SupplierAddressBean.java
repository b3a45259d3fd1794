/*
 * Extends CommonOBJ with addres_list, a list of address strings.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 文件名: SupplierAddressBean
 * 类说明:  收货地址,现默认取第一条地址返回
 */

public class SupplierAddressBean extends CommonOBJ {
    public List<String> addres_list;

}
