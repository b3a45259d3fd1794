/*
 * Binds the nine view fields of RecMealDetailActivity for ButterKnife. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches the given root.
 * Each field is filled by id and checked type. unbind clears every field and the target, so the
 * activity's views are no longer held here.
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

public class RecMealDetailActivity_ViewBinding implements Unbinder {
  private RecMealDetailActivity target;

  public RecMealDetailActivity_ViewBinding(RecMealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecMealDetailActivity_ViewBinding(RecMealDetailActivity target, View source) {
    this.target = target;

    // The banner is checked only against the raw ConvenientBanner class; its String page type is
    // not checked at run time.
    target.bannerRecMeal = Utils.findRequiredViewAsType(source, R.id.bannerRecMeal, "field 'bannerRecMeal'", ConvenientBanner.class);
    target.tvRecGoodDetailCode = Utils.findRequiredViewAsType(source, R.id.tvRecGoodDetailCode, "field 'tvRecGoodDetailCode'", TextView.class);
    target.tvRecGoodDetailPrice = Utils.findRequiredViewAsType(source, R.id.tvRecGoodDetailPrice, "field 'tvRecGoodDetailPrice'", TextView.class);
    target.tvRecMealDetailTime = Utils.findRequiredViewAsType(source, R.id.tvRecMealDetailTime, "field 'tvRecMealDetailTime'", TextView.class);
    target.tvRecMealDetailMinus = Utils.findRequiredViewAsType(source, R.id.tvRecMealDetailMinus, "field 'tvRecMealDetailMinus'", TextView.class);
    target.etRecMealDetailNumber = Utils.findRequiredViewAsType(source, R.id.etRecMealDetailNumber, "field 'etRecMealDetailNumber'", AppCompatEditText.class);
    target.tvRecMealDetailAdd = Utils.findRequiredViewAsType(source, R.id.tvRecMealDetailAdd, "field 'tvRecMealDetailAdd'", TextView.class);
    target.tvRecMealDetailQuota = Utils.findRequiredViewAsType(source, R.id.tvRecMealDetailQuota, "field 'tvRecMealDetailQuota'", TextView.class);
    // A missing id or a view of another type stops binding with an exception naming the field, and
    // any fields after it stay unset.
    target.btModifyMealNumber = Utils.findRequiredViewAsType(source, R.id.btModifyMealNumber, "field 'btModifyMealNumber'", SuperButton.class);
  }

  @Override
  public void unbind() {
    RecMealDetailActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerRecMeal = null;
    target.tvRecGoodDetailCode = null;
    target.tvRecGoodDetailPrice = null;
    target.tvRecMealDetailTime = null;
    target.tvRecMealDetailMinus = null;
    target.etRecMealDetailNumber = null;
    target.tvRecMealDetailAdd = null;
    target.tvRecMealDetailQuota = null;
    target.btModifyMealNumber = null;
  }
}
