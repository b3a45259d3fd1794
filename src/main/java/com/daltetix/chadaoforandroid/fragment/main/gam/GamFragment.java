/*
 * Hosts a two-page tab screen. initData builds two CircleFrag pages with arguments 0 and 1, hands
 * them to a CirclePageAdapter along with titles from the circle_title string array, and links the
 * TabLayout to the ViewPager. Pages the child fragment manager already holds are reused rather
 * than recreated. The floating button only logs a message when tapped.
 */
package com.daltetix.chadaoforandroid.fragment.main.gam;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.fragment.base.BaseFragment;
import com.daltetix.chadaoforandroid.fragment.main.gam.child.CircleFrag;
import com.daltetix.chadaoforandroid.fragment.main.gam.child.adapter.CirclePageAdapter;
import com.daltetix.chadaoforandroid.presenter.market.MarketIndexPresenter;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.utils.Utils;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GamFragment extends BaseFragment<MarketIndexPresenter> {

    /**
     * Page titles are read once, when the fragment is constructed; their order must match the page
     * order built in initData.
     */
    private final List<String> mTitleList = Arrays.asList(Utils.getStringArray(R.array.circle_title));
    @BindView(R.id.tabCircle)
    TabLayout tabCircle;
    @BindView(R.id.viewPagerCircle)
    ViewPager viewPagerCircle;
    @BindView(R.id.floatCircleAddFriend)
    XUIAlphaImageView floatCircleAddFriend;
    private final List<Fragment> fragList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.layout_gam_frag;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, Unbinder unbinder) {
        floatCircleAddFriend.setOnClickListener(this);
    }

    @Override
    protected void initClick(View view) {
        super.initClick(view);
        if (view.getId() == R.id.floatCircleAddFriend) {
            LogUtil.logi("上传图片或者是视频....");
        }
    }

    @Override
    protected void initData() {
        // Clearing first keeps the list at exactly two pages if initData runs more than once.
        fragList.clear();
        fragList.add(instantiateFragment(viewPagerCircle,0,CircleFrag.getInstance(0)));
        fragList.add(instantiateFragment(viewPagerCircle,1,CircleFrag.getInstance(1)));
        // A limit equal to the page count (2) keeps both pages attached while switching tabs, so
        // neither is torn down and reloaded.
        viewPagerCircle.setOffscreenPageLimit(fragList.size());

        CirclePageAdapter adapter = new CirclePageAdapter(getChildFragmentManager(), fragList, mTitleList);

        viewPagerCircle.setAdapter(adapter);
        tabCircle.setTabMode(TabLayout.MODE_FIXED);
        tabCircle.setupWithViewPager(viewPagerCircle);
        // Opens on index 1, the CircleFrag built with argument 1.
        viewPagerCircle.setCurrentItem(1);
    }

    /**
     * 获取子fragment绑定的fragment
     */
    private Fragment instantiateFragment(ViewPager container, int viewId, Fragment def){
        // Builds the tag format FragmentPagerAdapter gives its pages, e.g.
        // "android:switcher:<pager id>:1". If a fragment with that tag is still held, it is
        // returned instead of def, so the list points at the instance the pager will show.
        final String name = "android:switcher:" + container.getId() + ":" + viewId;
        final Fragment frag = getChildFragmentManager().findFragmentByTag(name);
        return frag != null ? frag : def;
    }
    @Override
    protected int getImageRes() {
        return -1;
    }

    @Override
    protected int getActTitle() {
        return R.string.str_frag_gam_title;
    }


}
