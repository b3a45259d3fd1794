// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, 2.1.x API), written from the app's calls:
// the page clicked, by its position in the page list.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
