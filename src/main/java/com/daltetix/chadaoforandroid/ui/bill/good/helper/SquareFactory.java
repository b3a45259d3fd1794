/*
 * Picks the checkout panel helper for a page flag: 0 and 1 give SquareAccHelper, and every other
 * value, negatives included, gives BillDueSquareHelper.
 */
package com.daltetix.chadaoforandroid.ui.bill.good.helper;

import android.content.Context;

public class SquareFactory {
    /**
     * 根据flag创建广场实例
     * @param context 上下文
     * @param flag 页面标志
     * @return BaseSquareHelper
     */
    public static BaseSquareHelper createHelper(Context context, int flag) {
        if (flag == 0 || flag == 1) {
           return new SquareAccHelper(context, flag);
        } else {
            return new BillDueSquareHelper(context, flag);
        }
    }
}
