// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, 2.1.x API), written from the app's calls:
// makes the holder of a page inflated from getLayoutId().
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
