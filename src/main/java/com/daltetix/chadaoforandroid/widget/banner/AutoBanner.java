/*
 * Banner that only starts automatic page turning when it has at least two pages. setPages records
 * the list that startTurning checks, so setPages must run before startTurning for turning to
 * begin.
 */
package com.daltetix.chadaoforandroid.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.List;

public class AutoBanner<T> extends ConvenientBanner<T> {
    /**
     * Null until setPages is first called.
     */
    private List<T> mSources;

    public AutoBanner(Context context) {
        super(context);
    }

    public AutoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> pages) {
        mSources = pages;
        return super.setPages(holderCreator, pages);
    }

    @Override
    public ConvenientBanner startTurning(long autoTurningTime) {
        /* 数据源是null，或者数据为空或只有一条时不轮播 */
        if (mSources != null && mSources.size() != 0 && mSources.size() != 1){
            return super.startTurning(autoTurningTime);
        }
        // A null, empty or single-page source skips turning and returns this; two pages would
        // start turning.
        return this;
    }
}
