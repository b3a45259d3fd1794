/*
 * ButterKnife view binding for BoardSetActivity: the constructor looks up the title text, type
 * spinner, start and end time texts and search button in the given root view and assigns them to
 * the activity's fields. unbind nulls those fields and can only be called once. The one-argument
 * constructor binds against the activity window's decor view, so it must run after the activity's
 * content view is set or the required lookups fail.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.spinner.materialspinner.MaterialSpinner;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class BoardSetActivity_ViewBinding implements Unbinder {
  private BoardSetActivity target;

  public BoardSetActivity_ViewBinding(BoardSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is missing from the source hierarchy or the
   * view is not of the requested class; the quoted field name appears in that error message.
   */
  public BoardSetActivity_ViewBinding(BoardSetActivity target, View source) {
    this.target = target;

    target.tvBoardSetTitle = Utils.findRequiredViewAsType(source, R.id.tvBoardSetTitle, "field 'tvBoardSetTitle'", TextView.class);
    target.tvBoardSetAllType = Utils.findRequiredViewAsType(source, R.id.tvBoardSetAllType, "field 'tvBoardSetAllType'", MaterialSpinner.class);
    target.tvBoardSetStartTime = Utils.findRequiredViewAsType(source, R.id.tvBoardSetStartTime, "field 'tvBoardSetStartTime'", TextView.class);
    target.tvBoardSetEndTime = Utils.findRequiredViewAsType(source, R.id.tvBoardSetEndTime, "field 'tvBoardSetEndTime'", TextView.class);
    target.tvBoardSetSearch = Utils.findRequiredViewAsType(source, R.id.tvBoardSetSearch, "field 'tvBoardSetSearch'", SuperButton.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes a second unbind call hit the
    // IllegalStateException above instead of silently running again.
    BoardSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBoardSetTitle = null;
    target.tvBoardSetAllType = null;
    target.tvBoardSetStartTime = null;
    target.tvBoardSetEndTime = null;
    target.tvBoardSetSearch = null;
  }
}
