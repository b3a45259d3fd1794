/*
 * Binds the five view fields of RecIntegralActivity for ButterKnife. The constructor looks each
 * view up by id under the given root, or under the window's decor view when only the activity is
 * passed. unbind sets the fields back to null.
 */
package com.daltetix.chadaoforandroid.ui.bill.good;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class RecIntegralActivity_ViewBinding implements Unbinder {
  private RecIntegralActivity target;

  public RecIntegralActivity_ViewBinding(RecIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecIntegralActivity_ViewBinding(RecIntegralActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.tvIntegralMemberName = Utils.findRequiredViewAsType(source, R.id.tvIntegralMemberName, "field 'tvIntegralMemberName'", TextView.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tvIntegralNumber, "field 'tvIntegralNumber'", TextView.class);
    target.etIntegralNumber = Utils.findRequiredViewAsType(source, R.id.etIntegralNumber, "field 'etIntegralNumber'", AppCompatEditText.class);
    target.tvForNowNumber = Utils.findRequiredViewAsType(source, R.id.tvForNowNumber, "field 'tvForNowNumber'", TextView.class);
    target.tvRecIntegralRule = Utils.findRequiredViewAsType(source, R.id.tvRecIntegralRule, "field 'tvRecIntegralRule'", TextView.class);
  }

  @Override
  public void unbind() {
    RecIntegralActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegralMemberName = null;
    target.tvIntegralNumber = null;
    target.etIntegralNumber = null;
    target.tvForNowNumber = null;
    target.tvRecIntegralRule = null;
  }
}
