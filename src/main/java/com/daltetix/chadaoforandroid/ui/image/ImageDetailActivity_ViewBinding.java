/*
 * Fills the activity's three view fields by looking up their ids under a root view, checking that
 * each found view has the expected type. unbind sets those fields back to null and drops the
 * activity reference.
 */
package com.daltetix.chadaoforandroid.ui.image;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.banner.ViewPagerFixed;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    // The window's decor view is the root, so the content layout must be set before this runs or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ImageDetailActivity_ViewBinding(ImageDetailActivity target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has a different type, and the quoted text
    // names the field in that error.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpagerImageDetail, "field 'viewpager'", ViewPagerFixed.class);
    target.magicIndicatorImageDetail = Utils.findRequiredViewAsType(source, R.id.magicIndicatorImageDetail, "field 'magicIndicatorImageDetail'", MagicIndicator.class);
    target.ivDownloadImage = Utils.findRequiredViewAsType(source, R.id.ivDownloadImage, "field 'ivDownloadImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ImageDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.magicIndicatorImageDetail = null;
    target.ivDownloadImage = null;
  }
}
