/*
 * Connects each annotated view field of the activity to its view by id when the activity is bound,
 * and clears those fields again on unbind. The constructors fill the fields, and unbind empties
 * them and the stored target. unbind may be called only once per binding.
 */
package com.daltetix.chadaoforandroid.ui.finance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.button.SwitchButton;

public class WXOrALIPaySetActivity_ViewBinding implements Unbinder {
  private WXOrALIPaySetActivity target;

  public WXOrALIPaySetActivity_ViewBinding(WXOrALIPaySetActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WXOrALIPaySetActivity_ViewBinding(WXOrALIPaySetActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type. The quoted
    // field name is used in that error.
    target.tvWxOrAliTitle = Utils.findRequiredViewAsType(source, R.id.tvWxOrAliTitle, "field 'tvWxOrAliTitle'", TextView.class);
    target.switchWxOrAliOpen = Utils.findRequiredViewAsType(source, R.id.switchWxOrAliOpen, "field 'switchWxOrAliOpen'", SwitchButton.class);
    target.rgPayWayState = Utils.findRequiredViewAsType(source, R.id.rgPayWayState, "field 'rgPayWayState'", RadioGroup.class);
    target.rbWxOrAliTerrace = Utils.findRequiredViewAsType(source, R.id.rbWxOrAliTerrace, "field 'rbWxOrAliTerrace'", RadioButton.class);
    target.rbWxOrAliOneself = Utils.findRequiredViewAsType(source, R.id.rbWxOrAliOneself, "field 'rbWxOrAliOneself'", RadioButton.class);
    target.ivPlacePic = Utils.findRequiredViewAsType(source, R.id.ivPlacePic, "field 'ivPlacePic'", AppCompatImageView.class);
    target.ivWXOrALIPicOneself = Utils.findRequiredViewAsType(source, R.id.ivWXOrALIPicOneself, "field 'ivWXOrALIPicOneself'", AppCompatImageView.class);
    target.ivPayPicExistPic = Utils.findRequiredViewAsType(source, R.id.ivPayPicExistPic, "field 'ivPayPicExistPic'", AppCompatImageView.class);
    target.tvPayPicExistChange = Utils.findRequiredViewAsType(source, R.id.tvPayPicExistChange, "field 'tvPayPicExistChange'", TextView.class);
    target.llPayPicExist = Utils.findRequiredViewAsType(source, R.id.llPayPicExist, "field 'llPayPicExist'", LinearLayout.class);
    target.llPayWayBottom = Utils.findRequiredViewAsType(source, R.id.llPayWayBottom, "field 'llPayWayBottom'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    WXOrALIPaySetActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree after unbind.
    target.tvWxOrAliTitle = null;
    target.switchWxOrAliOpen = null;
    target.rgPayWayState = null;
    target.rbWxOrAliTerrace = null;
    target.rbWxOrAliOneself = null;
    target.ivPlacePic = null;
    target.ivWXOrALIPicOneself = null;
    target.ivPayPicExistPic = null;
    target.tvPayPicExistChange = null;
    target.llPayPicExist = null;
    target.llPayWayBottom = null;
  }
}
