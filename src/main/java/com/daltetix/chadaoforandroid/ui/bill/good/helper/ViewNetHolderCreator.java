/*
 * Tells the ConvenientBanner which page layout to inflate and wraps each inflated page in a
 * NetImageHolder that shares the context given here.
 */
package com.daltetix.chadaoforandroid.ui.bill.good.helper;

import android.content.Context;
import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.daltetix.chadaoforandroid.R;

public class ViewNetHolderCreator implements CBViewHolderCreator {
    private Context mContext;
    public ViewNetHolderCreator(Context context) {
        this.mContext = context;
    }

    @Override
    public NetImageHolder createHolder(View itemView) {
        return new NetImageHolder(itemView, mContext);
    }

    @Override
    public int getLayoutId() {
        // This layout must hold the ivBanner image view that NetImageHolder looks up.
        return R.layout.item_banner_image_center;
    }
}
