package com.daltetix.chadaoforandroid.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Row data for export; the LinkedHashMap keeps the keys in insertion order.
 */
public class ExcelInfo {
    /** 键值对  */
    public Map<String, String> infoMap = new LinkedHashMap<>();
    /** 来源（订单、自采购、零售单）  0 源螺单，1 订单，2 自采购，3 零售单 */
    public int source = 0;
}
