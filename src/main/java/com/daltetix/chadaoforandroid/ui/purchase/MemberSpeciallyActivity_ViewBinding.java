/*
 * Binds MemberSpeciallyActivity's avatar, its two name texts and its ViewStub to fields by id. It
 * uses the window decor view unless the caller gives a root, and it clears the fields on unbind. A
 * missing id or a wrong view type throws during construction, naming the field. unbind works once;
 * a second call throws IllegalStateException.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberSpeciallyActivity_ViewBinding implements Unbinder {
  private MemberSpeciallyActivity target;

  @UiThread
  public MemberSpeciallyActivity_ViewBinding(MemberSpeciallyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSpeciallyActivity_ViewBinding(MemberSpeciallyActivity target, View source) {
    this.target = target;

    target.civMemberAvatarPic = Utils.findRequiredViewAsType(source, R.id.civMemberAvatarPic, "field 'civMemberAvatarPic'", CircleImageView.class);
    target.tvMemberSpeciallyName = Utils.findRequiredViewAsType(source, R.id.tvMemberSpeciallyName, "field 'tvMemberSpeciallyName'", TextView.class);
    // The field tvStoreName binds to the layout id tv_store_name. The two names differ, so
    // renaming either one needs care.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // This binds the stub itself. After the activity inflates it, the field still points at the
    // stub, which is no longer in the layout.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSpeciallyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civMemberAvatarPic = null;
    target.tvMemberSpeciallyName = null;
    target.tvStoreName = null;
    target.viewStub = null;
  }
}
