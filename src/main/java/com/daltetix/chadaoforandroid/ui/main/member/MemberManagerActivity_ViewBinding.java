/*
 * Binds the ten views of MemberManagerActivity by id into its annotated fields and sets them back
 * to null in unbind. The one-argument constructor searches the activity's whole window.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class MemberManagerActivity_ViewBinding implements Unbinder {
  private MemberManagerActivity target;

  @UiThread
  public MemberManagerActivity_ViewBinding(MemberManagerActivity target) {
    // Uses the window's decor view as the search root, covering the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManagerActivity_ViewBinding(MemberManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or is not of the stated type; the
    // quoted field name appears in the error message.
    target.etInoutMemberName = Utils.findRequiredViewAsType(source, R.id.etInoutMemberName, "field 'etInoutMemberName'", AppCompatEditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.ivSearchIcon, "field 'ivSearchIcon'", AppCompatImageView.class);
    target.tvMemberTitle = Utils.findRequiredViewAsType(source, R.id.tvMemberTitle, "field 'tvMemberTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAddMember = Utils.findRequiredViewAsType(source, R.id.tvAddMember, "field 'tvAddMember'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    target.tvCredEx = Utils.findRequiredViewAsType(source, R.id.tvCredEx, "field 'tvCredEx'", TextView.class);
    target.rgMemberState = Utils.findRequiredViewAsType(source, R.id.rgMemberState, "field 'rgMemberState'", RadioGroup.class);
    target.rbMemberCustom = Utils.findRequiredViewAsType(source, R.id.rbMemberCustom, "field 'rbMemberCustom'", RadioButton.class);
    target.rbMemberPetCard = Utils.findRequiredViewAsType(source, R.id.rbMemberPetCard, "field 'rbMemberPetCard'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManagerActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so code running later in the activity must not use
    // these views.
    target.etInoutMemberName = null;
    target.ivSearchIcon = null;
    target.tvMemberTitle = null;
    target.recyclerView = null;
    target.tvAddMember = null;
    target.tvRecharge = null;
    target.tvCredEx = null;
    target.rgMemberState = null;
    target.rbMemberCustom = null;
    target.rbMemberPetCard = null;
  }
}
