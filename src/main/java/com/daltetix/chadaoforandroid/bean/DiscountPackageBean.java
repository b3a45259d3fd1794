/*
 * Wraps the list of discount packages held in bundling_list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class DiscountPackageBean {
    public List<DiscountPackageListOBJ> bundling_list;
}
