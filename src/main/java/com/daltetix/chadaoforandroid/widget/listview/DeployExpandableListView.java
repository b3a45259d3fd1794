/*
 * Keeps every group expanded: taps on group headers are swallowed, and deployAdapter opens each
 * group.
 */
package com.daltetix.chadaoforandroid.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups are all shown expanded.
 */
public class DeployExpandableListView extends ExpandableListView {

    public DeployExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap on a group header does not fold it.
        setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }

    /**
     * Expands every group of the adapter.
     */
    public void deployAdapter(ExpandableListAdapter adapter) {
        // The count comes from the adapter passed in, but expandGroup acts on the list's own
        // adapter, so pass the adapter already set with setAdapter.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }
}
