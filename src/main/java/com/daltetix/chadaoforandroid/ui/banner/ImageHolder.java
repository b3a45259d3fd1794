/*
 * Shows one banner page. initView caches the ImageView with id ivBanner from the inflated item
 * layout, and updateUI sets the page's data on it as a drawable resource id.
 */
package com.daltetix.chadaoforandroid.ui.banner;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.daltetix.chadaoforandroid.R;

public class ImageHolder extends Holder<Integer> {

    private ImageView mIvBanner;

    public ImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mIvBanner = itemView.findViewById(R.id.ivBanner);
    }

    @Override
    public void updateUI(Integer data) {
        mIvBanner.setImageResource(data);
    }
}
