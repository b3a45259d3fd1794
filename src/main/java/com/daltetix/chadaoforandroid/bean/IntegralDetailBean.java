/*
 * Points change detail response: a code field and the detail data object.
 */
package com.daltetix.chadaoforandroid.bean;

public class IntegralDetailBean extends CommonOBJ{


    public int code;
    public IntelDetailDataObj datas;

}
