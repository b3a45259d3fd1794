/*
 * Binds the splash image and skip label of a SplashActivity from a root view and routes clicks on
 * the label to jumpNewPage, undoing both on unbind. The one-argument constructor uses the window
 * decor view as root.
 */
package com.daltetix.chadaoforandroid.ui.splash;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target's fields are nulled.
   */
  private View view7f090548;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.splashImage = Utils.findRequiredViewAsType(source, R.id.splash_image, "field 'splashImage'", AppCompatImageView.class);
    // One lookup serves both the field and the click method, so the label is fetched once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.splash_tv, "field 'splashTv' and method 'jumpNewPage'");
    target.splashTv = Utils.castView(view, R.id.splash_tv, "field 'splashTv'", AppCompatTextView.class);
    view7f090548 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a rapid double tap runs jumpNewPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpNewPage();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashImage = null;
    target.splashTv = null;

    view7f090548.setOnClickListener(null);
    view7f090548 = null;
  }
}
