/*
 * A strategy for configuring a RecyclerView, returning the configured view.
 */
package com.daltetix.chadaoforandroid.fragment.base;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerViewInit {

	RecyclerView initRecyclerViewClient(RecyclerView recyclerView);
}
