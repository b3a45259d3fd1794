/*
 * Looks up the fragment's tab bar, pager and floating button in source by their ids and expected
 * types, and stores them in the fragment's fields; unbind clears those fields again.
 */
package com.daltetix.chadaoforandroid.fragment.main.gam;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.alpha.XUIAlphaImageView;
import com.google.android.material.tabs.TabLayout;

public class GamFragment_ViewBinding implements Unbinder {
  private GamFragment target;

  public GamFragment_ViewBinding(GamFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the expected
    // class.
    target.tabCircle = Utils.findRequiredViewAsType(source, R.id.tabCircle, "field 'tabCircle'", TabLayout.class);
    target.viewPagerCircle = Utils.findRequiredViewAsType(source, R.id.viewPagerCircle, "field 'viewPagerCircle'", ViewPager.class);
    target.floatCircleAddFriend = Utils.findRequiredViewAsType(source, R.id.floatCircleAddFriend, "field 'floatCircleAddFriend'", XUIAlphaImageView.class);
  }

  @Override
  public void unbind() {
    GamFragment target = this.target;
    // A second unbind call fails here because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCircle = null;
    target.viewPagerCircle = null;
    target.floatCircleAddFriend = null;
  }
}
