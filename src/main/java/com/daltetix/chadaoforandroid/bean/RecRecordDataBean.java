/*
 * Pairs the order_group_list records with monarr, a list of strings; nothing here links the two.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class RecRecordDataBean {
    public List<RecRecordInfoObj> order_group_list;
    public List<String> monarr;
}
