/*
 * Shared string constants used as Intent extra keys, so that the screen putting a value and the
 * screen reading it agree on the name. Each constant's value is the literal key. SHOPER_ID is the
 * only one with mixed case, so code reading that extra by a literal string must match that
 * spelling exactly.
 */
package com.daltetix.chadaoforandroid.utils;

/**
 * Description 此类用于路由跳转的Key
 *
 */
public class IntentKeyUtils {
    public static final String ID = "id";
    public static final String PRICE = "price";
    public static final String COUNT = "count";
    public static final String PAY_WAY = "pay_way";
    public static final String FLAG = "flag";
    public static final String ORDER_ID = "order_id";
    public static final String MEMBER_ID = "member_id";
    public static final String EXTRA = "extra";
    public static final String GOOD_ID = "good_id";
    public static final String COMPARE = "compare";
    public static final String TYPE = "type";
    public static final String TAG = "tag";
    public static final String SHOP_ID = "shop_id";
    public static final String SHOP_NAME = "shop_name";
    public static final String SHOPER_ID = "shopERId";
    public static final String TIME = "time";
    public static final String POSITION = "position";
    public static final String KEYWORD = "keyword";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
}
