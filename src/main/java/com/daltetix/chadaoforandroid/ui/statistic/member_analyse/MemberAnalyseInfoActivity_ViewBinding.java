/*
 * Connects the activity's view fields to the views of its layout, matching each by id and type,
 * and clears them again. The one-argument constructor searches the whole window, so it must run
 * after the content view is set. unbind sets every field to null and throws if called a second
 * time.
 */
package com.daltetix.chadaoforandroid.ui.statistic.member_analyse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.FreeRecyclerView;
import com.daltetix.chadaoforandroid.widget.sroll.AnimateScrollView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

/**
 * Holds the bound activity until unbind. A null target marks that the bindings were already
 * cleared.
 */
public class MemberAnalyseInfoActivity_ViewBinding implements Unbinder {
  private MemberAnalyseInfoActivity target;

  @UiThread
  public MemberAnalyseInfoActivity_ViewBinding(MemberAnalyseInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAnalyseInfoActivity_ViewBinding(MemberAnalyseInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted text names the
    // field in the error raised when the view is missing or has another type.
    target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
    target.tvChooseLastTime = Utils.findRequiredViewAsType(source, R.id.tvChooseLastTime, "field 'tvChooseLastTime'", TextView.class);
    target.tvChooseNowTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNowTime, "field 'tvChooseNowTime'", TextView.class);
    target.tvChooseNextTime = Utils.findRequiredViewAsType(source, R.id.tvChooseNextTime, "field 'tvChooseNextTime'", TextView.class);
    target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.llChooseTime, "field 'llChooseTime'", LinearLayout.class);
    target.ivRotateAllowRight = Utils.findRequiredViewAsType(source, R.id.ivRotateAllowRight, "field 'ivRotateAllowRight'", AppCompatImageView.class);
    target.tvMemberAnalyseDetailRecharge = Utils.findRequiredViewAsType(source, R.id.tvMemberAnalyseDetailRecharge, "field 'tvMemberAnalyseDetailRecharge'", ImageCenterTextView.class);
    target.tvMemberAnalyseDetailConsume = Utils.findRequiredViewAsType(source, R.id.tvMemberAnalyseDetailConsume, "field 'tvMemberAnalyseDetailConsume'", ImageCenterTextView.class);
    target.tvMemberAnalyseDetailBuyCount = Utils.findRequiredViewAsType(source, R.id.tvMemberAnalyseDetailBuyCount, "field 'tvMemberAnalyseDetailBuyCount'", ImageCenterTextView.class);
    target.tvMemberAnalyseDetailBalance = Utils.findRequiredViewAsType(source, R.id.tvMemberAnalyseDetailBalance, "field 'tvMemberAnalyseDetailBalance'", ImageCenterTextView.class);
    target.tvMemberAnalyseDetailIntegral = Utils.findRequiredViewAsType(source, R.id.tvMemberAnalyseDetailIntegral, "field 'tvMemberAnalyseDetailIntegral'", ImageCenterTextView.class);
    target.horizontalScrollViewOne = Utils.findRequiredViewAsType(source, R.id.horizontalScrollViewOne, "field 'horizontalScrollViewOne'", AnimateScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FreeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAnalyseInfoActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that runs later, such as the delayed keepLocation call, sees
    // null fields and must check for them.
    target.tvAllStores = null;
    target.tvChooseLastTime = null;
    target.tvChooseNowTime = null;
    target.tvChooseNextTime = null;
    target.llChooseTime = null;
    target.ivRotateAllowRight = null;
    target.tvMemberAnalyseDetailRecharge = null;
    target.tvMemberAnalyseDetailConsume = null;
    target.tvMemberAnalyseDetailBuyCount = null;
    target.tvMemberAnalyseDetailBalance = null;
    target.tvMemberAnalyseDetailIntegral = null;
    target.horizontalScrollViewOne = null;
    target.recyclerView = null;
  }
}
