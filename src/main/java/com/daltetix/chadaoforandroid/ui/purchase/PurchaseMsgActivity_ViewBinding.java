/*
 * Looks up the seven views of the message screen by id, each one required and cast to its field
 * type, and writes them into the activity; unbind sets all seven back to null.
 */
package com.daltetix.chadaoforandroid.ui.purchase;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class PurchaseMsgActivity_ViewBinding implements Unbinder {
  private PurchaseMsgActivity target;

  public PurchaseMsgActivity_ViewBinding(PurchaseMsgActivity target) {
    // Convenience form that searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseMsgActivity_ViewBinding(PurchaseMsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or of the wrong type, and the quoted
    // field description is used in that error.
    target.tvPurchaseOrderMsgTime = Utils.findRequiredViewAsType(source, R.id.tvPurchaseOrderMsgTime, "field 'tvPurchaseOrderMsgTime'", TextView.class);
    target.tvPurchaseOrderMsgContent = Utils.findRequiredViewAsType(source, R.id.tvPurchaseOrderMsgContent, "field 'tvPurchaseOrderMsgContent'", TextView.class);
    target.flPurchaseOrderMsg = Utils.findRequiredViewAsType(source, R.id.flPurchaseOrderMsg, "field 'flPurchaseOrderMsg'", FrameLayout.class);
    target.llPurchaseOrderMsg = Utils.findRequiredViewAsType(source, R.id.llPurchaseOrderMsg, "field 'llPurchaseOrderMsg'", LinearLayout.class);
    target.tvPurchaseNotifyMsgTime = Utils.findRequiredViewAsType(source, R.id.tvPurchaseNotifyMsgTime, "field 'tvPurchaseNotifyMsgTime'", TextView.class);
    target.tvPurchaseNotifyMsgContent = Utils.findRequiredViewAsType(source, R.id.tvPurchaseNotifyMsgContent, "field 'tvPurchaseNotifyMsgContent'", TextView.class);
    target.llPurchaseNotifyMsg = Utils.findRequiredViewAsType(source, R.id.llPurchaseNotifyMsg, "field 'llPurchaseNotifyMsg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw at the null check instead of
    // touching the activity again.
    this.target = null;

    target.tvPurchaseOrderMsgTime = null;
    target.tvPurchaseOrderMsgContent = null;
    target.flPurchaseOrderMsg = null;
    target.llPurchaseOrderMsg = null;
    target.tvPurchaseNotifyMsgTime = null;
    target.tvPurchaseNotifyMsgContent = null;
    target.llPurchaseNotifyMsg = null;
  }
}
