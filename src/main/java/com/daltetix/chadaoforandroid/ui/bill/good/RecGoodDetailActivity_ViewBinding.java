/*
 * Connects RecGoodDetailActivity's eight ButterKnife fields, namely the banner, the text views,
 * the quantity box and the submit button, to views found by id, and clears them again on unbind.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class RecGoodDetailActivity_ViewBinding implements Unbinder {
  private RecGoodDetailActivity target;

  /**
   * Lookups start from the window's decor view, so the activity's content must already be set when
   * this runs.
   */
  public RecGoodDetailActivity_ViewBinding(RecGoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecGoodDetailActivity_ViewBinding(RecGoodDetailActivity target, View source) {
    this.target = target;

    // The banner is matched against the raw ConvenientBanner class, so its String page type is not
    // checked at runtime.
    target.bannerReception = Utils.findRequiredViewAsType(source, R.id.bannerReception, "field 'bannerReception'", ConvenientBanner.class);
    // Each lookup throws if its id is absent or the view has another type, and the message names
    // the field.
    target.tvRecGoodDetailCode = Utils.findRequiredViewAsType(source, R.id.tvRecGoodDetailCode, "field 'tvRecGoodDetailCode'", TextView.class);
    target.tvRecGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tvRecGoodDetailName, "field 'tvRecGoodDetailName'", TextView.class);
    target.tvRecGoodDetailPrice = Utils.findRequiredViewAsType(source, R.id.tvRecGoodDetailPrice, "field 'tvRecGoodDetailPrice'", TextView.class);
    target.tvRecGoodDetailMinus = Utils.findRequiredViewAsType(source, R.id.tvRecGoodDetailMinus, "field 'tvRecGoodDetailMinus'", TextView.class);
    target.etRecGoodDetailNumber = Utils.findRequiredViewAsType(source, R.id.etRecGoodDetailNumber, "field 'etRecGoodDetailNumber'", AppCompatEditText.class);
    target.tvRecGoodDetailAdd = Utils.findRequiredViewAsType(source, R.id.tvRecGoodDetailAdd, "field 'tvRecGoodDetailAdd'", TextView.class);
    target.btModifyGoodNumber = Utils.findRequiredViewAsType(source, R.id.btModifyGoodNumber, "field 'btModifyGoodNumber'", SuperButton.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw, and nulling the fields drops the
    // activity's references to the views.
    RecGoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerReception = null;
    target.tvRecGoodDetailCode = null;
    target.tvRecGoodDetailName = null;
    target.tvRecGoodDetailPrice = null;
    target.tvRecGoodDetailMinus = null;
    target.etRecGoodDetailNumber = null;
    target.tvRecGoodDetailAdd = null;
    target.btModifyGoodNumber = null;
  }
}
