/*
 * Holds the text that "ans" stands for; it is volatile so another thread sees each new value.
 */
package com.daltetix.chadaoforandroid.ui.bill.self.calcutil;

/**
 * 计算器常量：ans 为上一次成功计算的结果
 */
public class Constants {
    static volatile String ans = "0";

    public static void setAns(String answer) {
        ans = answer;
    }
}
