/*
 * Every TabLayout tab callback is a no-op, so an anonymous subclass overrides only the events it
 * cares about and ignores the rest.
 */
package com.daltetix.chadaoforandroid.listener;

import com.google.android.material.tabs.TabLayout;

/**
 * desc   : OnTabSelectedListener with empty bodies, so callers override only what they need
 */
public class SimpleOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
