/*
 * Binds the member detail activity's view fields through ButterKnife's Unbinder contract. The
 * constructor looks up each id under a root view and assigns the result to the matching field of
 * the target, and unbind sets those same fields back to null. Binding must run after the layout is
 * in place, because every lookup searches views already in the tree, and unbind may run only once.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity from construction until unbind; a null target marks the bindings as already
 * cleared.
 */
public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  /**
   * With no root given, the window's decor view is searched, which contains the whole content
   * layout.
   */
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id and casts it to the field's type; findRequiredViewAsType
   * throws if the id is absent or the view has another type, and its message uses the quoted field
   * description.
   */
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
    this.target = target;

    // Both avatar views are bound even though initData makes only one visible, so both must exist
    // in the layout or binding fails.
    target.civMemberDetailPic = Utils.findRequiredViewAsType(source, R.id.civMemberDetailPic, "field 'civMemberDetailPic'", CircleImageView.class);
    target.tvMemberDetailName = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailName, "field 'tvMemberDetailName'", TextView.class);
    target.tvMemberDetailGrade = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailGrade, "field 'tvMemberDetailGrade'", TextView.class);
    target.civMemberDetailPics = Utils.findRequiredViewAsType(source, R.id.civMemberDetailPics, "field 'civMemberDetailPics'", ImageView.class);
    target.tvMemberDetailIntegral = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailIntegral, "field 'tvMemberDetailIntegral'", TextView.class);
    target.tvMemberDetailConsume = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailConsume, "field 'tvMemberDetailConsume'", TextView.class);
    target.tvMemberDetailStoredValue = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailStoredValue, "field 'tvMemberDetailStoredValue'", TextView.class);
    target.tvMemberDetailCards = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailCards, "field 'tvMemberDetailCards'", TextView.class);
    target.tvMemberDetailPhone = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailPhone, "field 'tvMemberDetailPhone'", TextView.class);
    target.tvMemberStoreName = Utils.findRequiredViewAsType(source, R.id.tvMemberStoreName, "field 'tvMemberStoreName'", TextView.class);
    target.llMemberStoreName = Utils.findRequiredViewAsType(source, R.id.llMemberStoreName, "field 'llMemberStoreName'", LinearLayout.class);
    target.tvMemberDetailRemark = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailRemark, "field 'tvMemberDetailRemark'", TextView.class);
    target.tvMemberDetailTag = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailTag, "field 'tvMemberDetailTag'", TextView.class);
    target.tvMemberDetailGender = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailGender, "field 'tvMemberDetailGender'", TextView.class);
    target.tvMemberDetailBir = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailBir, "field 'tvMemberDetailBir'", TextView.class);
    target.tvMemberDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailAddress, "field 'tvMemberDetailAddress'", TextView.class);
    target.tvMemberDetailWX = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailWX, "field 'tvMemberDetailWX'", TextView.class);
    target.tvMemberDetailQQ = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailQQ, "field 'tvMemberDetailQQ'", TextView.class);
    target.tvMemberDetailAliCard = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailAliCard, "field 'tvMemberDetailAliCard'", TextView.class);
    target.tvMemberDetailEmail = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailEmail, "field 'tvMemberDetailEmail'", TextView.class);
    target.tvMemberDetailTime = Utils.findRequiredViewAsType(source, R.id.tvMemberDetailTime, "field 'tvMemberDetailTime'", TextView.class);
    target.memberScroll = Utils.findRequiredViewAsType(source, R.id.member_scroll, "field 'memberScroll'", ScrollView.class);
    target.tvReceMemInfo = Utils.findRequiredViewAsType(source, R.id.tvReceMemInfo, "field 'tvReceMemInfo'", TextView.class);
    target.tvRechargeMemInfo = Utils.findRequiredViewAsType(source, R.id.tvRechargeMemInfo, "field 'tvRechargeMemInfo'", TextView.class);
    target.tvDeatilCredEx = Utils.findRequiredViewAsType(source, R.id.tvDeatilCredEx, "field 'tvDeatilCredEx'", TextView.class);
    target.tvCardStaff = Utils.findRequiredViewAsType(source, R.id.tvCardStaff, "field 'tvCardStaff'", TextView.class);
    target.tvGoStoreWay = Utils.findRequiredViewAsType(source, R.id.tvGoStoreWay, "field 'tvGoStoreWay'", TextView.class);
  }

  /**
   * Detaches every bound field so the activity no longer refers to its views.
   */
  @Override
  public void unbind() {
    MemberDetailActivity target = this.target;
    // A second call finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, and the local copy is then used to null each field.
    this.target = null;

    // This list must mirror the constructor's list exactly; a field bound there but not cleared
    // here keeps its view reachable after unbind.
    target.civMemberDetailPic = null;
    target.tvMemberDetailName = null;
    target.tvMemberDetailGrade = null;
    target.civMemberDetailPics = null;
    target.tvMemberDetailIntegral = null;
    target.tvMemberDetailConsume = null;
    target.tvMemberDetailStoredValue = null;
    target.tvMemberDetailCards = null;
    target.tvMemberDetailPhone = null;
    target.tvMemberStoreName = null;
    target.llMemberStoreName = null;
    target.tvMemberDetailRemark = null;
    target.tvMemberDetailTag = null;
    target.tvMemberDetailGender = null;
    target.tvMemberDetailBir = null;
    target.tvMemberDetailAddress = null;
    target.tvMemberDetailWX = null;
    target.tvMemberDetailQQ = null;
    target.tvMemberDetailAliCard = null;
    target.tvMemberDetailEmail = null;
    target.tvMemberDetailTime = null;
    target.memberScroll = null;
    target.tvReceMemInfo = null;
    target.tvRechargeMemInfo = null;
    target.tvDeatilCredEx = null;
    target.tvCardStaff = null;
    target.tvGoStoreWay = null;
  }
}
