/*
 * Connects PartPersonActivity's seven view fields to the views with matching ids and releases them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument form takes any root and fails if a required view is missing or of another type.
 * unbind nulls each field and may run only once.
 */
package com.daltetix.chadaoforandroid.ui.main.member;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartPersonActivity_ViewBinding implements Unbinder {
  private PartPersonActivity target;

  public PartPersonActivity_ViewBinding(PartPersonActivity target) {
    // Binding against the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PartPersonActivity_ViewBinding(PartPersonActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
    target.CivPersonPic = Utils.findRequiredViewAsType(source, R.id.CivPersonPic, "field 'CivPersonPic'", CircleImageView.class);
    target.TvPartPersonName = Utils.findRequiredViewAsType(source, R.id.TvPartPersonName, "field 'TvPartPersonName'", TextView.class);
    target.tvPartBigPersonScale = Utils.findRequiredViewAsType(source, R.id.tvPartBigPersonScale, "field 'tvPartBigPersonScale'", TextView.class);
    target.tvPartRule = Utils.findRequiredViewAsType(source, R.id.tvPartRule, "field 'tvPartRule'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartPersonActivity target = this.target;
    // A second unbind throws rather than passing quietly, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvActRightTitle = null;
    target.CivPersonPic = null;
    target.TvPartPersonName = null;
    target.tvPartBigPersonScale = null;
    target.tvPartRule = null;
    target.recyclerView = null;
  }
}
