/*
 * Ties MineFragment's @BindView fields to the views with those ids inside source, and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which fails at once if the
 * view is missing or has another type; the quoted string names the field for that error message.
 * unbind drops the target and sets all twelve bound fields to null, so the fragment keeps no views
 * once its layout is gone. A second call to unbind throws.
 */
package com.daltetix.chadaoforandroid.fragment.main.mine;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; after that, null marks the bindings as cleared.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup sets one field on its own, so the order of these lines does not matter.
    target.tvMyFragExit = Utils.findRequiredViewAsType(source, R.id.tvMyFragExit, "field 'tvMyFragExit'", TextView.class);
    target.civMyFragShopPic = Utils.findRequiredViewAsType(source, R.id.civMyFragShopPic, "field 'civMyFragShopPic'", CircleImageView.class);
    target.tvMyFragAppVersionCode = Utils.findRequiredViewAsType(source, R.id.tvMyFragAppVersionCode, "field 'tvMyFragAppVersionCode'", TextView.class);
    target.tvMyFragCompanyName = Utils.findRequiredViewAsType(source, R.id.tvMyFragCompanyName, "field 'tvMyFragCompanyName'", TextView.class);
    target.tvMyFragCompanyManager = Utils.findRequiredViewAsType(source, R.id.tvMyFragCompanyManager, "field 'tvMyFragCompanyManager'", TextView.class);
    target.tvMyFragShopManager = Utils.findRequiredViewAsType(source, R.id.tvMyFragShopManager, "field 'tvMyFragShopManager'", TextView.class);
    target.tvMyFragMyInfo = Utils.findRequiredViewAsType(source, R.id.tvMyFragMyInfo, "field 'tvMyFragMyInfo'", TextView.class);
    target.tvMyFragMyCircleInfo = Utils.findRequiredViewAsType(source, R.id.tvMyFragMyCircleInfo, "field 'tvMyFragMyCircleInfo'", TextView.class);
    target.tvMyFragSystemSetting = Utils.findRequiredViewAsType(source, R.id.tvMyFragSystemSetting, "field 'tvMyFragSystemSetting'", TextView.class);
    target.tvMyFragPrintSetting = Utils.findRequiredViewAsType(source, R.id.tvMyFragPrintSetting, "field 'tvMyFragPrintSetting'", TextView.class);
    target.tvMyFragAccountLogout = Utils.findRequiredViewAsType(source, R.id.tvMyFragAccountLogout, "field 'tvMyFragAccountLogout'", TextView.class);
    target.scrollViewMeFrag = Utils.findRequiredViewAsType(source, R.id.scrollViewMeFrag, "field 'scrollViewMeFrag'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A repeat call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    target.tvMyFragExit = null;
    target.civMyFragShopPic = null;
    target.tvMyFragAppVersionCode = null;
    target.tvMyFragCompanyName = null;
    target.tvMyFragCompanyManager = null;
    target.tvMyFragShopManager = null;
    target.tvMyFragMyInfo = null;
    target.tvMyFragMyCircleInfo = null;
    target.tvMyFragSystemSetting = null;
    target.tvMyFragPrintSetting = null;
    target.tvMyFragAccountLogout = null;
    target.scrollViewMeFrag = null;
  }
}
