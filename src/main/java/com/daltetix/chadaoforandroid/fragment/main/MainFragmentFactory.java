/*
 * Creates the four main tab fragments by position and caches each one in a static SparseArray.
 * Later requests for the same position return the cached instance until `onDestroy` clears the
 * cache. Positions 0 to 3 map to the index, statistic, gam and mine fragments.
 */
package com.daltetix.chadaoforandroid.fragment.main;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.daltetix.chadaoforandroid.fragment.main.gam.GamFragment;
import com.daltetix.chadaoforandroid.fragment.main.index.IndexFragment;
import com.daltetix.chadaoforandroid.fragment.main.mine.MineFragment;
import com.daltetix.chadaoforandroid.fragment.main.statistic.StatisticFragment;

public class MainFragmentFactory {
    /**
     * Static, so the cache outlives any single activity and holds its fragments until `onDestroy`
     * is called.
     */
    public static final SparseArray<Fragment> FRAGMENT_SPARSE_ARRAY = new SparseArray<>();

    public static Fragment createFragment(int position) {
        Fragment fragment = FRAGMENT_SPARSE_ARRAY.get(position);

        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new IndexFragment();
                    break;
                case 1:
                    fragment = new StatisticFragment();
                    break;
                case 3:
                    fragment = new MineFragment();
                    break;
                case 2:
                    fragment = new GamFragment();
                    break;
                // An unknown position leaves `fragment` null, and that null is stored and
                // returned.
                default:
                    break;
            }

            FRAGMENT_SPARSE_ARRAY.put(position, fragment);
        }

        return fragment;
    }

    /**
     * Drops every cached fragment, so the next `createFragment` call builds fresh instances.
     */
    public static void onDestroy() {
        FRAGMENT_SPARSE_ARRAY.clear();
    }
}
