/*
 * Wraps one SingleAnalyseInfo under goods_info, on top of CommonOBJ.
 */
package com.daltetix.chadaoforandroid.bean;

public class SingleAnalyseBean extends CommonOBJ{
    public SingleAnalyseInfo goods_info;

}
