/*
 * Supplies title tabs and a line indicator to a MagicIndicator CommonNavigator, built from a list
 * of strings. Each tab is a colour-transition title wrapped in a badge container. Tapping a tab
 * reports its index to the optional IOnPageChangeListener. notifyData replaces the titles and
 * makes the navigator rebuild its tabs.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.view.View;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.utils.Utils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class MagicAdapter extends CommonNavigatorAdapter {

    private List<String> list;
    private IOnPageChangeListener listener;

    public MagicAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so the navigator can be built before any titles arrive.
        return list == null ? 0 : list.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // The badge wrapper leaves room to attach a badge later, while the inner view handles the
        // text and the colours.
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        // ColorTransitionPagerTitleView blends between the normal and selected colours as the
        // pager scrolls from one tab to the next.
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setText(list.get(index));
        simplePagerTitleView.setTextSize(13);
        simplePagerTitleView.setNormalColor(Utils.getColor(R.color.app_red));
        simplePagerTitleView.setSelectedColor(Utils.getColor(R.color.deep_yellow));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that happen before setOnPageChangeListener is called are ignored. index
                // is the tab position captured when this view was built.
                if (listener == null) return;
                listener.onPageChangeListener(index);
            }
        });

        badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
        return badgePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(Utils.getColor(R.color.deep_yellow));
        return indicator;
    }

    public void setOnPageChangeListener(IOnPageChangeListener listener) {
        this.listener = listener;
    }

    public interface IOnPageChangeListener {
        void onPageChangeListener(int postion);
    }

    /**
     * Replaces the list reference, after which the navigator asks again for the count and for each
     * title.
     */
    public void notifyData(List<String> list){
        this.list=list;
        notifyDataSetChanged();
    }
}
