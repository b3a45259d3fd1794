/*
 * A stored search keyword with its creation time. It is persisted through LitePal.
 */
package com.daltetix.chadaoforandroid.bean;

import com.blankj.utilcode.util.TimeUtils;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport lets each instance be saved and queried as a row in LitePal's database.
 */
public class HistoryBean extends LitePalSupport {
    public String keyWord;
    /**
     * Set once when the object is constructed, in milliseconds from TimeUtils. A row loaded later
     * keeps its stored value.
     */
    public long date = TimeUtils.getNowMills();
}
