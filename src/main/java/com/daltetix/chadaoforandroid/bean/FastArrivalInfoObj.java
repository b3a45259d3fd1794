/*
 * Carries one quick-arrival bill: its header fields, one payment, and lists of payment methods,
 * goods lines and FastAcListObj entries.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速到货
 */
public class FastArrivalInfoObj {
    public String billcode;
    public String billdate;
    public String opid;
    public String opname;
    public String amount;
    public FastPayObj pay;
    public String suda_goods;
    public String event;
    public String remark;
    public String shop_dis;
    public ArrayList<FastPayListObj> payList;
    public List<FastGoodsObj> goods_list;
    public ArrayList<FastAcListObj> acList;
}
