/*
 * Binds the cart screen's fourteen views from an inflated layout onto the fragment's fields, and
 * later clears them. The constructor looks up each view by id and assigns it straight into the
 * target. unbind reverses this and may run only once per binding, because the first call drops the
 * target reference.
 */
package com.daltetix.chadaoforandroid.fragment.procurement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.textview.SuperButton;

public class PurchaseGoodCartFrag_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields receive the views; it becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private PurchaseGoodCartFrag target;

    /**
     * Each lookup throws if the id is absent from source or the view is not of the expected class,
     * so a layout missing any of these ids fails here instead of leaving a null field; the quoted
     * field name goes into that error message.
     */
    public PurchaseGoodCartFrag_ViewBinding(PurchaseGoodCartFrag target, View source) {
        this.target = target;

        target.tvActRightTitle = Utils.findRequiredViewAsType(source, R.id.tvActRightTitle, "field 'tvActRightTitle'", AppCompatTextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.expandableGoodsCar = Utils.findRequiredViewAsType(source, R.id.expandableGoodsCar, "field 'expandableGoodsCar'", ExpandableListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.checkAllGoodsCar = Utils.findRequiredViewAsType(source, R.id.checkAllGoodsCar, "field 'checkAllGoodsCar'", CheckBox.class);
        target.tvGoodsCarCollect = Utils.findRequiredViewAsType(source, R.id.tvGoodsCarCollect, "field 'tvGoodsCarCollect'", TextView.class);
        target.tvGoodsCarDelete = Utils.findRequiredViewAsType(source, R.id.tvGoodsCarDelete, "field 'tvGoodsCarDelete'", TextView.class);
        target.llOperateGoodsCar = Utils.findRequiredViewAsType(source, R.id.llOperateGoodsCar, "field 'llOperateGoodsCar'", LinearLayout.class);
        target.tvGoodsCarAllPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsCarAllPrice, "field 'tvGoodsCarAllPrice'", TextView.class);
        target.tvGoodsCarGoPay = Utils.findRequiredViewAsType(source, R.id.tvGoodsCarGoPay, "field 'tvGoodsCarGoPay'", TextView.class);
        target.llGoodsCarAllPrice = Utils.findRequiredViewAsType(source, R.id.llGoodsCarAllPrice, "field 'llGoodsCarAllPrice'", LinearLayout.class);
        target.llFragHaveGoods = Utils.findRequiredViewAsType(source, R.id.llFragHaveGoods, "field 'llFragHaveGoods'", LinearLayout.class);
        // The add-to-cart button is typed as the app's SuperButton, so the layout must declare
        // that class, or a subclass of it, under this id.
        target.tvAddGoodsCar = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsCar, "field 'tvAddGoodsCar'", SuperButton.class);
        target.llGoodsCarNoGoods = Utils.findRequiredViewAsType(source, R.id.llGoodsCarNoGoods, "field 'llGoodsCarNoGoods'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local before nulling the field lets the method still clear the fragment's
        // views after the binding has let go of it.
        PurchaseGoodCartFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the fragment from holding the view tree after its view is
        // destroyed; any code that reads these fields after unbind sees null.
        target.tvActRightTitle = null;
        target.toolbar = null;
        target.expandableGoodsCar = null;
        target.refresh = null;
        target.checkAllGoodsCar = null;
        target.tvGoodsCarCollect = null;
        target.tvGoodsCarDelete = null;
        target.llOperateGoodsCar = null;
        target.tvGoodsCarAllPrice = null;
        target.tvGoodsCarGoPay = null;
        target.llGoodsCarAllPrice = null;
        target.llFragHaveGoods = null;
        target.tvAddGoodsCar = null;
        target.llGoodsCarNoGoods = null;
    }
}
