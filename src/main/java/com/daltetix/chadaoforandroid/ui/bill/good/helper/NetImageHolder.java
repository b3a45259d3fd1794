/*
 * Holder for one ConvenientBanner page that shows a single image; the page's String data is the
 * image address, loaded through GlideUtil.
 */
package com.daltetix.chadaoforandroid.ui.bill.good.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltetix.chadaoforandroid.R;
import com.daltetix.chadaoforandroid.glide.GlideUtil;

public class NetImageHolder extends Holder<String> {
    private ImageView mIvBanner;
    /**
     * Kept only for the image load in updateUI.
     */
    private Context mContext;
    public NetImageHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        // The page layout must contain an ImageView with id ivBanner.
        mIvBanner =  itemView.findViewById(R.id.ivBanner);
    }
    @Override
    public void updateUI(String data) {
        GlideUtil.glidePlaceHolder(mContext, data, R.drawable.home_scroll_default, false, DiskCacheStrategy.AUTOMATIC,mIvBanner);
    }
}
