/*
 * Defines a ViewPager2 fragment adapter tied to a FragmentActivity. getItemCount reports zero
 * pages, so the pager has no position for which to request a fragment.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class CircleFragmentAdapter extends FragmentStateAdapter {
    public CircleFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

}
