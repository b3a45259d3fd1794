package com.daltetix.chadaoforandroid.bean;

import android.widget.TextView;

/**
 * 标签实体
 */

public class TagItem {
    /**
     * A tag shown in a container. idx is its position there.
     */
    public String tagId;
    public String tagText;
    public int idx; // index in tags container
    public boolean tagCustomEdit; // dynamically custom added tag

    /**
     * Holds the view bound to this tag. Keep it cleared when the view is discarded.
     */
    public TextView mView;

}
