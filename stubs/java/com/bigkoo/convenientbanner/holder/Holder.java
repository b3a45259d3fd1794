// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, 2.1.x API), written from the app's calls:
// one banner page; the constructor hands the page view to initView, updateUI fills it.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
