/*
 * Tells the banner to inflate item_banner for each page and to wrap each inflated view in an
 * ImageHolder, which then shows that page's drawable.
 */
package com.daltetix.chadaoforandroid.ui.banner;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.daltetix.chadaoforandroid.R;

/**
 * @purpose:启动的引导图填充适配器
 */
public class ViewHolderCreator implements CBViewHolderCreator {
    @Override
    public Holder createHolder(View itemView) {
        return new ImageHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner;
    }
}
