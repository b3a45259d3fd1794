/*
 * Pairs a list of fragments with a list of tab titles for a ViewPager. titleList fixes the page
 * count and fragmentList supplies the page for each index, so fragmentList needs at least
 * titleList.size() entries or getItem throws IndexOutOfBoundsException.
 */
package com.daltetix.chadaoforandroid.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ItemTitlePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titleList;

    /**
     * 重写FragmentPagerAdapter必须要写的构造方法
     */
    public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments
            , List<String> titleList) {
        // Only the visible page is resumed; the neighbouring pages stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentList = fragments;
        this.titleList = titleList;
    }

    /**
     * The page count still comes from titleList, so the new list has to cover the same number of
     * pages.
     */
    public void setFragmentData(List<Fragment> fragments) {
        this.fragmentList = fragments;
        notifyDataSetChanged();
    }

    /**
     * TabLayout 与ViewPager关联时用到的方法，可以重写返回一个指定String的标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }
}
