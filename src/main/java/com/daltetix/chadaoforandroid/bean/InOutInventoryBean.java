/*
 * Wraps the list of stock movement records returned under list.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class InOutInventoryBean {
    public List<InOutInventoryChildBean> list;
}
