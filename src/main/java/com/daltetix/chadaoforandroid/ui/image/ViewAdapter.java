/*
 * Adapts a fixed list of ready-made ImageViews to a ViewPager, one page per view. A page is shown
 * by attaching that view and hidden by detaching it, so no view is created or recycled here.
 */
package com.daltetix.chadaoforandroid.ui.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewAdapter extends PagerAdapter {
    /**
     * This is the caller's own list object, and getCount reads its size on each call.
     */
    private List<ImageView> datas;

    public ViewAdapter(List<ImageView> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = datas.get(position);
        // The same view instance is re-added whenever its page returns, after destroyItem detached
        // it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so an identity check matches a page to its view.
        return view == object;
    }
}
