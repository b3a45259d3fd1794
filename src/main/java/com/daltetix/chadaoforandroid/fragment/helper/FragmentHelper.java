package com.daltetix.chadaoforandroid.fragment.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class FragmentHelper {
    /**
     * 获取 Fragment 实例
     * @param viewPager 所在的 ViewPager
     * @param position item 索引
     * @param frag 未找到已添加的 Fragment 时返回的实例
     * @return Fragment
     */
    public static Fragment getFrag(AppCompatActivity activity, ViewPager viewPager, int position, Fragment frag) {
        // Rebuilds the tag that FragmentPagerAdapter gives its pages, so the existing instance is
        // found after recreation instead of adding a duplicate.
        String tag = "android:switcher:" + viewPager.getId() + ":" + position;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null ? fragment : frag;
    }
}
