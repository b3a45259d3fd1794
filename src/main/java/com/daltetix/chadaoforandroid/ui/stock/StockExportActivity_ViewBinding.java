/*
 * Binds the download, upload and last-upload-time views of StockExportActivity by id and clears
 * them again. Each lookup fails when the view is missing or has another type. unbind may run once;
 * a second call throws because target is already null.
 */
package com.daltetix.chadaoforandroid.ui.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;

public class StockExportActivity_ViewBinding implements Unbinder {
  private StockExportActivity target;

  /**
   * Takes the window decor view as root, so the content view must already be set.
   */
  public StockExportActivity_ViewBinding(StockExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockExportActivity_ViewBinding(StockExportActivity target, View source) {
    this.target = target;

    target.ivDownloadTable = Utils.findRequiredViewAsType(source, R.id.iv_download_table, "field 'ivDownloadTable'", ImageView.class);
    target.tvDownloadTable = Utils.findRequiredViewAsType(source, R.id.tv_download_table, "field 'tvDownloadTable'", TextView.class);
    target.ivUploadTable = Utils.findRequiredViewAsType(source, R.id.iv_upload_table, "field 'ivUploadTable'", ImageView.class);
    target.tvUploadTable = Utils.findRequiredViewAsType(source, R.id.tv_upload_table, "field 'tvUploadTable'", TextView.class);
    target.tvUploadTableTime = Utils.findRequiredViewAsType(source, R.id.tv_last_upload_time, "field 'tvUploadTableTime'", TextView.class);
  }

  @Override
  public void unbind() {
    StockExportActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields of no bound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDownloadTable = null;
    target.tvDownloadTable = null;
    target.ivUploadTable = null;
    target.tvUploadTable = null;
    target.tvUploadTableTime = null;
  }
}
