/*
 * Wraps the list of performance reconciliation documents.
 */
package com.daltetix.chadaoforandroid.bean;

import java.util.List;

/**
 * 业绩对账
 */
public class AchieveCheckObj {
    public List<AchieveCheckOrderObj> list;
}
