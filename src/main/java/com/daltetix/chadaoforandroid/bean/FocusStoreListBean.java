/*
 * Wraps favorites_list, the list of followed stores from the server response.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class FocusStoreListBean {

    public List<FocusStore> favorites_list;
}
