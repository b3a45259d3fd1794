/*
 * Feeds a ViewPager a fixed list of fragments and tab titles by position; both lists are held by
 * reference as passed in, and the fragment list alone sets the page count.
 */
package com.daltetix.chadaoforandroid.fragment.main.gam.child.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CirclePageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragList;
    private final List<String> titleLists;

    public CirclePageAdapter(
            FragmentManager fm,
            List<Fragment> fragList,
            List<String> titleLists) {
        // With this behaviour only the current page's fragment reaches RESUMED; pages off screen
        // stay at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragList = fragList;
        this.titleLists = titleLists;
    }

    @Override
    public Fragment getItem(int position) {
        return fragList.get(position);
    }

    @Override
    public int getCount() {
        return fragList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list gives "" for every page; otherwise it must hold at least as many
        // titles as there are fragments.
        return titleLists != null ? titleLists.get(position) : "";
    }

}
