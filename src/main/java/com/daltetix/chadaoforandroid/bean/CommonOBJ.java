/*
 * Base holder for a data string and an error string, inherited by the statistic, record, deposit
 * and class beans.
 */
package com.daltetix.chadaoforandroid.bean;

public class CommonOBJ {
    public String data;
    public String error;

}
