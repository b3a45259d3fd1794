/*
 * Attaches the add-member screen's views to the fields of an AddMemberActivity and detaches them
 * again. The constructor looks up each view by its resource id in a root view and assigns it to
 * the matching activity field, and unbind then nulls every one of those fields. The layout must be
 * in place before construction, because every lookup is required. unbind may be called only once
 * per instance.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddMemberActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value marks the bindings as already
   * cleared.
   */
  private AddMemberActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AddMemberActivity_ViewBinding(AddMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that holds these ids can be passed, such as an inflated layout that is not the
   * activity's content.
   */
  public AddMemberActivity_ViewBinding(AddMemberActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is absent or
    // the view is not of the given class, so the layout and these types must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.civEditMemberPic = Utils.findRequiredViewAsType(source, R.id.civEditMemberPic, "field 'civEditMemberPic'", CircleImageView.class);
    target.tvEditMemberStore = Utils.findRequiredViewAsType(source, R.id.tvEditMemberStore, "field 'tvEditMemberStore'", SuperTextView.class);
    target.etEditMemberCard = Utils.findRequiredViewAsType(source, R.id.etEditMemberCard, "field 'etEditMemberCard'", AppCompatEditText.class);
    target.etEditMemberName = Utils.findRequiredViewAsType(source, R.id.etEditMemberName, "field 'etEditMemberName'", AppCompatEditText.class);
    target.etEditMemberPhone = Utils.findRequiredViewAsType(source, R.id.etEditMemberPhone, "field 'etEditMemberPhone'", AppCompatEditText.class);
    target.etEditMemberRemark = Utils.findRequiredViewAsType(source, R.id.etEditMemberRemark, "field 'etEditMemberRemark'", AppCompatEditText.class);
    // Despite the tv prefix, this field and tvEditMemberGender are looked up as MaterialSpinner,
    // so the layout must hold spinners at these two ids.
    target.tvAddMemberGrade = Utils.findRequiredViewAsType(source, R.id.tvAddMemberGrade, "field 'tvAddMemberGrade'", MaterialSpinner.class);
    target.llAddMemberGrade = Utils.findRequiredViewAsType(source, R.id.llAddMemberGrade, "field 'llAddMemberGrade'", LinearLayout.class);
    target.tvAddMemberIntegral = Utils.findRequiredViewAsType(source, R.id.tvAddMemberIntegral, "field 'tvAddMemberIntegral'", TextView.class);
    target.llAddMemberIntegral = Utils.findRequiredViewAsType(source, R.id.llAddMemberIntegral, "field 'llAddMemberIntegral'", LinearLayout.class);
    target.tvEditMemberTag = Utils.findRequiredViewAsType(source, R.id.tvEditMemberTag, "field 'tvEditMemberTag'", TextView.class);
    target.tvEditMemberGender = Utils.findRequiredViewAsType(source, R.id.tvEditMemberGender, "field 'tvEditMemberGender'", MaterialSpinner.class);
    target.llMemberGender = Utils.findRequiredViewAsType(source, R.id.llMemberGender, "field 'llMemberGender'", LinearLayout.class);
    target.tvEditMemberBir = Utils.findRequiredViewAsType(source, R.id.tvEditMemberBir, "field 'tvEditMemberBir'", TextView.class);
    target.etEditMemberAddress = Utils.findRequiredViewAsType(source, R.id.etEditMemberAddress, "field 'etEditMemberAddress'", AppCompatEditText.class);
    target.etEditMemberWX = Utils.findRequiredViewAsType(source, R.id.etEditMemberWX, "field 'etEditMemberWX'", AppCompatEditText.class);
    target.etEditMemberQQ = Utils.findRequiredViewAsType(source, R.id.etEditMemberQQ, "field 'etEditMemberQQ'", AppCompatEditText.class);
    target.etEditMemberAlipay = Utils.findRequiredViewAsType(source, R.id.etEditMemberAlipay, "field 'etEditMemberAlipay'", AppCompatEditText.class);
    target.etEditMemberEmail = Utils.findRequiredViewAsType(source, R.id.etEditMemberEmail, "field 'etEditMemberEmail'", AppCompatEditText.class);
    target.tvAddMemberTime = Utils.findRequiredViewAsType(source, R.id.tvAddMemberTime, "field 'tvAddMemberTime'", TextView.class);
    target.llMemberBottomInfo = Utils.findRequiredViewAsType(source, R.id.llMemberBottomInfo, "field 'llMemberBottomInfo'", LinearLayoutCompat.class);
    // The field name and its resource id are spelled differently here, so renaming either side
    // means changing this lookup.
    target.ivAddMemPic = Utils.findRequiredViewAsType(source, R.id.iv_add_mem_pic, "field 'ivAddMemPic'", AppCompatImageView.class);
    target.tvEditMemberOpenClose = Utils.findRequiredViewAsType(source, R.id.tvEditMemberOpenClose, "field 'tvEditMemberOpenClose'", TextView.class);
    target.llEditMemberOpenClose = Utils.findRequiredViewAsType(source, R.id.llEditMemberOpenClose, "field 'llEditMemberOpenClose'", LinearLayout.class);
    target.tvCardStaff = Utils.findRequiredViewAsType(source, R.id.tvCardStaff, "field 'tvCardStaff'", TextView.class);
    target.tvGoStoreWay = Utils.findRequiredViewAsType(source, R.id.tvGoStoreWay, "field 'tvGoStoreWay'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMemberActivity target = this.target;
    // A second unbind on the same instance fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // keeps the activity reachable.
    this.target = null;

    // Every field set in the constructor is reset to null, so the activity stops holding the
    // views, and any use of them after unbind meets null.
    target.toolbarTitle = null;
    target.tvActRightTitle = null;
    target.civEditMemberPic = null;
    target.tvEditMemberStore = null;
    target.etEditMemberCard = null;
    target.etEditMemberName = null;
    target.etEditMemberPhone = null;
    target.etEditMemberRemark = null;
    target.tvAddMemberGrade = null;
    target.llAddMemberGrade = null;
    target.tvAddMemberIntegral = null;
    target.llAddMemberIntegral = null;
    target.tvEditMemberTag = null;
    target.tvEditMemberGender = null;
    target.llMemberGender = null;
    target.tvEditMemberBir = null;
    target.etEditMemberAddress = null;
    target.etEditMemberWX = null;
    target.etEditMemberQQ = null;
    target.etEditMemberAlipay = null;
    target.etEditMemberEmail = null;
    target.tvAddMemberTime = null;
    target.llMemberBottomInfo = null;
    target.ivAddMemPic = null;
    target.tvEditMemberOpenClose = null;
    target.llEditMemberOpenClose = null;
    target.tvCardStaff = null;
    target.tvGoStoreWay = null;
  }
}
