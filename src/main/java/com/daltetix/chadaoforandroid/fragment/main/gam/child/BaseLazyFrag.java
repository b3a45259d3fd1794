/*
 * Delays a page's first network load until its view exists and it has been resumed. It wraps the
 * page's content layout in a MultipleStatusView that switches between page states. Subclasses
 * supply the layout id, set up the inflated content in parseContentView, and start the request in
 * parseData. Failures change the page state only when getPageNet reports a page-level request.
 */
package com.daltetix.chadaoforandroid.fragment.main.gam.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltetix.chadaoforandroid.fragment.base.BaseAdapterFragment;
import com.daltetix.chadaoforandroid.presenter.BasePresenter;
import com.daltetix.chadaoforandroid.utils.LogUtil;
import com.daltetix.chadaoforandroid.widget.layout.MultipleStatusView;

public abstract class BaseLazyFrag<M,U extends BaseQuickAdapter,T extends BasePresenter> extends BaseAdapterFragment<M,U,T> {
    private View mRootView;
    private boolean isPrepare = false;
    /**
     * Stays true until the status view inflates the content layout, so lazyData stops requesting
     * once content has been built.
     */
    private boolean isFirst = true;
    private boolean isVisibly = false;
    private MultipleStatusView mStatusView;

    @Override
    protected void parseFail(String message) {
        super.parseFail(message);
        if (mStatusView != null) {
            // Only page-level requests replace the screen with a failure state (3 here, 4 in
            // onError); when getPageNet is false, the content already shown stays.
            if (getPageNet()) {
                mStatusView.setPageStatue(3);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtil.loge(e);
        if (mStatusView != null) {
            if (getPageNet()) {
                mStatusView.setPageStatue(4);
            }
        }
    }

    protected abstract boolean getPageNet();

    /**
     * Retry sets state 1 and repeats parseData.
     */
    final View.OnClickListener mRetryClickListener = view -> loading();

    private void loading() {
        mStatusView.setPageStatue(1);
        parseData();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, Unbinder unbinder) {
        //静止执行该方法
    }

    @Override
    public Object setLayout() {
        // The status view itself is returned as the fragment's layout; the subclass layout from
        // getLayoutIds becomes its content and is handed to parseContentView once inflated.
        mStatusView = new MultipleStatusView(getProxyActivity()) {
            @Override
            protected void initContentView(View contentView) {
                isFirst = false;
                parseContentView(contentView);
            }

            @Override
            protected int getContentLayout() {
                return BaseLazyFrag.this.getLayoutIds();
            }
        };
        return mStatusView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so a recreated view reuses the same hierarchy and the retry
        // listener is attached only once.
        if (mRootView == null) {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
            mStatusView.setOnRetryClickListener(mRetryClickListener);
        }
        isPrepare = true;
        lazyData();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibly = true;
        lazyData();
    }

    private void lazyData() {
        // All three must hold. For example, onCreateView before the first onResume sets only
        // isPrepare, so the load starts in onResume.
        if (isFirst && isPrepare && isVisibly) {
            parseData();
        }
    }

    protected abstract int getLayoutIds();

    protected abstract void parseContentView(View contentView);

    protected abstract void parseData();

    protected void setStatus(int statue) {
        if (mStatusView != null) {
            mStatusView.setPageStatue(statue);
        }
    }
}
