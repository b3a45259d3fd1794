/*
 * ButterKnife binding for IntegralReviseActivity. The constructor looks up each of the four text
 * views by id in a source view and stores it in the matching activity field. unbind nulls those
 * fields and allows only one call.
 */
package com.daltetix.chadaoforandroid.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class IntegralReviseActivity_ViewBinding implements Unbinder {
  private IntegralReviseActivity target;

  public IntegralReviseActivity_ViewBinding(IntegralReviseActivity target) {
    // With no source view given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralReviseActivity_ViewBinding(IntegralReviseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or is not a TextView; the quoted field
    // name goes into that error message.
    target.tvReviseIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tvReviseIntegralNumber, "field 'tvReviseIntegralNumber'", TextView.class);
    target.tvReviseIntegralOperateName = Utils.findRequiredViewAsType(source, R.id.tvReviseIntegralOperateName, "field 'tvReviseIntegralOperateName'", TextView.class);
    target.tvReviseIntegralReason = Utils.findRequiredViewAsType(source, R.id.tvReviseIntegralReason, "field 'tvReviseIntegralReason'", TextView.class);
    target.tvReviseIntegralCreateTime = Utils.findRequiredViewAsType(source, R.id.tvReviseIntegralCreateTime, "field 'tvReviseIntegralCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralReviseActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReviseIntegralNumber = null;
    target.tvReviseIntegralOperateName = null;
    target.tvReviseIntegralReason = null;
    target.tvReviseIntegralCreateTime = null;
  }
}
