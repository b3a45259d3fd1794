/*
 * Holds good_list, the ReceptionSectionBean entries of a goods listing.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class RecGoodInfoBean {
    public List<ReceptionSectionBean> good_list;
}
