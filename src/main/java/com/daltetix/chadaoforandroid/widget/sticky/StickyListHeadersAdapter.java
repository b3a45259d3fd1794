/*
 * Adds a header view and a header id for each row to a ListAdapter, so one adapter serves both the
 * rows and their section headers.
 */
package com.daltetix.chadaoforandroid.widget.sticky;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter of a StickyListHeadersListView: rows with the same header id form a section, headed by
 * the header view of its first row.
 */
public interface StickyListHeadersAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
