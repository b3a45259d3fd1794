/*
 * Wires each bound field of EditFirmGoodActivity to its view by id, and clears those fields again
 * on unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any root it is given. Each lookup requires the view to exist with the
 * stated type, and the quoted field name appears in the error when it does not. unbind may run
 * only once: it drops the target first, so a second call throws.
 */
package com.daltetix.chadaoforandroid.ui.mine.good;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.group.SlideDetailsLayout;
import com.daltetix.chadaoforandroid.widget.webview.LollipopFixedWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EditFirmGoodActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to detect a repeated call.
     */
    private EditFirmGoodActivity target;

    public EditFirmGoodActivity_ViewBinding(EditFirmGoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditFirmGoodActivity_ViewBinding(EditFirmGoodActivity target, View source) {
        this.target = target;

        target.ivEditGoodsDetailStorage = Utils.findRequiredViewAsType(source, R.id.ivEditGoodsDetailStorage, "field 'ivEditGoodsDetailStorage'", AppCompatImageView.class);
        target.etEditStorageGoodsARTNO = Utils.findRequiredViewAsType(source, R.id.etEditStorageGoodsARTNO, "field 'etEditStorageGoodsARTNO'", AppCompatEditText.class);
        target.tvEditStorageGoodsName = Utils.findRequiredViewAsType(source, R.id.tvEditStorageGoodsName, "field 'tvEditStorageGoodsName'", AppCompatEditText.class);
        target.tvEditStorageGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvEditStorageGoodsPrice, "field 'tvEditStorageGoodsPrice'", AppCompatEditText.class);
        target.tvEditStorageGoodsCostPrice = Utils.findRequiredViewAsType(source, R.id.tvEditStorageGoodsCostPrice, "field 'tvEditStorageGoodsCostPrice'", AppCompatEditText.class);
        target.tvEditGoodsDetailStorageGroup = Utils.findRequiredViewAsType(source, R.id.tvEditGoodsDetailStorageGroup, "field 'tvEditGoodsDetailStorageGroup'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", LollipopFixedWebView.class);
        target.stockGoodDetail = Utils.findRequiredViewAsType(source, R.id.stockGoodDetail, "field 'stockGoodDetail'", SlideDetailsLayout.class);
        target.fabGoodsDetailTop = Utils.findRequiredViewAsType(source, R.id.fabGoodsDetailTop, "field 'fabGoodsDetailTop'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        EditFirmGoodActivity target = this.target;
        // A repeated call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity's view fields are null, which is why its lifecycle
        // methods null-check webView.
        target.ivEditGoodsDetailStorage = null;
        target.etEditStorageGoodsARTNO = null;
        target.tvEditStorageGoodsName = null;
        target.tvEditStorageGoodsPrice = null;
        target.tvEditStorageGoodsCostPrice = null;
        target.tvEditGoodsDetailStorageGroup = null;
        target.scrollView = null;
        target.webView = null;
        target.stockGoodDetail = null;
        target.fabGoodsDetailTop = null;
    }
}
