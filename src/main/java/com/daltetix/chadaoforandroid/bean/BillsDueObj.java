/*
 * Wraps a count and a total, both strings, with a list of order rows.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

public class BillsDueObj {
    public String count;
    public String total;
    public List<BillsDueArrObj> list;
}
