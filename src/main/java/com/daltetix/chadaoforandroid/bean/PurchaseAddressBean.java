/*
 * Holds the address_list of AddressInfoBean entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class PurchaseAddressBean {

    public List<AddressInfoBean> address_list;
}
