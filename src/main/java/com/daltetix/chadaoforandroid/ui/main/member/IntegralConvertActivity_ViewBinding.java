/*
 * Assigns the twelve annotated view fields of IntegralConvertActivity from views looked up by id,
 * and releases them on unbind. One constructor takes the activity and searches its decor view, and
 * the other takes any root view. Each lookup requires a view with that id of the stated class, and
 * the description string names the field when the lookup fails. unbind clears its own reference
 * first, so it can only run once, and then nulls every field so the activity no longer holds the
 * views.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IntegralConvertActivity_ViewBinding implements Unbinder {
  private IntegralConvertActivity target;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's layout are found.
   */
  public IntegralConvertActivity_ViewBinding(IntegralConvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings work whenever the caller supplies the view that
   * holds these ids.
   */
  public IntegralConvertActivity_ViewBinding(IntegralConvertActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.civIntegralConversionPic = Utils.findRequiredViewAsType(source, R.id.civIntegralConversionPic, "field 'civIntegralConversionPic'", CircleImageView.class);
    target.tvIntegralConversionName = Utils.findRequiredViewAsType(source, R.id.tvIntegralConversionName, "field 'tvIntegralConversionName'", TextView.class);
    target.tvIntegralConversionPhone = Utils.findRequiredViewAsType(source, R.id.tvIntegralConversionPhone, "field 'tvIntegralConversionPhone'", TextView.class);
    target.tvIntegralConversionNumber = Utils.findRequiredViewAsType(source, R.id.tvIntegralConversionNumber, "field 'tvIntegralConversionNumber'", TextView.class);
    target.etInputConsumeIntegral = Utils.findRequiredViewAsType(source, R.id.etInputConsumeIntegral, "field 'etInputConsumeIntegral'", AppCompatEditText.class);
    target.tvIntegralChooseGoodsNumbers = Utils.findRequiredViewAsType(source, R.id.tvIntegralChooseGoodsNumbers, "field 'tvIntegralChooseGoodsNumbers'", TextView.class);
    target.tvIntegralChooseGoods = Utils.findRequiredViewAsType(source, R.id.tvIntegralChooseGoods, "field 'tvIntegralChooseGoods'", TextView.class);
    target.etIntegralConversionRemark = Utils.findRequiredViewAsType(source, R.id.etIntegralConversionRemark, "field 'etIntegralConversionRemark'", AppCompatEditText.class);
    target.tvPetText = Utils.findRequiredViewAsType(source, R.id.tvPetText, "field 'tvPetText'", TextView.class);
    target.tvIntegralConversionMoney = Utils.findRequiredViewAsType(source, R.id.tvIntegralConversionMoney, "field 'tvIntegralConversionMoney'", TextView.class);
    target.tvAffirmConversion = Utils.findRequiredViewAsType(source, R.id.tvAffirmConversion, "field 'tvAffirmConversion'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralConvertActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity keeps no references to its views after
    // unbind.
    target.toolbarTitle = null;
    target.civIntegralConversionPic = null;
    target.tvIntegralConversionName = null;
    target.tvIntegralConversionPhone = null;
    target.tvIntegralConversionNumber = null;
    target.etInputConsumeIntegral = null;
    target.tvIntegralChooseGoodsNumbers = null;
    target.tvIntegralChooseGoods = null;
    target.etIntegralConversionRemark = null;
    target.tvPetText = null;
    target.tvIntegralConversionMoney = null;
    target.tvAffirmConversion = null;
  }
}
