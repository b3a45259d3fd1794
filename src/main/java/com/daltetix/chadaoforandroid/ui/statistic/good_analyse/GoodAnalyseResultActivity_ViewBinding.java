/*
 * Binds the result screen's eight view fields by id from the given root view and nulls them again
 * on unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * unbind clears both the target reference and every bound field.
 */
package com.daltetix.chadaoforandroid.ui.statistic.good_analyse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.widget.recycle.GlideStateRecyclerView;
import com.daltetix.chadaoforandroid.widget.textview.ImageCenterTextView;

public class GoodAnalyseResultActivity_ViewBinding implements Unbinder {
    private GoodAnalyseResultActivity target;

    public GoodAnalyseResultActivity_ViewBinding(GoodAnalyseResultActivity target) {
        // The decor view is the top of the window's hierarchy, so every id in the activity layout
        // is found from it.
        this(target, target.getWindow().getDecorView());
    }

    public GoodAnalyseResultActivity_ViewBinding(GoodAnalyseResultActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the id is missing or
        // its view has a different type, so every id must exist in the layout.
        target.tvAllStores = Utils.findRequiredViewAsType(source, R.id.tvAllStores, "field 'tvAllStores'", TextView.class);
        target.tvGoodsSearchDetailTime = Utils.findRequiredViewAsType(source, R.id.tvGoodsSearchDetailTime, "field 'tvGoodsSearchDetailTime'", TextView.class);
        target.ictMemberSellNum = Utils.findRequiredViewAsType(source, R.id.ictMemberSellNum, "field 'ictMemberSellNum'", ImageCenterTextView.class);
        target.ictMemberSellMoney = Utils.findRequiredViewAsType(source, R.id.ictMemberSellMoney, "field 'ictMemberSellMoney'", ImageCenterTextView.class);
        target.tvGoodSearchAnalyseTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodSearchAnalyseTitle, "field 'tvGoodSearchAnalyseTitle'", TextView.class);
        target.tvGoodsAnalyseSalesVolumeNumber = Utils.findRequiredViewAsType(source, R.id.tvGoodsAnalyseSalesVolumeNumber, "field 'tvGoodsAnalyseSalesVolumeNumber'", TextView.class);
        target.tvGoodsAnalyseMoney = Utils.findRequiredViewAsType(source, R.id.tvGoodsAnalyseMoney, "field 'tvGoodsAnalyseMoney'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", GlideStateRecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodAnalyseResultActivity target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so no later call can reach this
        // activity through the binding.
        this.target = null;

        target.tvAllStores = null;
        target.tvGoodsSearchDetailTime = null;
        target.ictMemberSellNum = null;
        target.ictMemberSellMoney = null;
        target.tvGoodSearchAnalyseTitle = null;
        target.tvGoodsAnalyseSalesVolumeNumber = null;
        target.tvGoodsAnalyseMoney = null;
        target.recyclerView = null;
    }
}
