/*
 * Frame that stacks a centred progress bar, a full-size message text and, once needed, the
 * subclass's content view, and shows exactly one of them for each state number. The constructor
 * builds the first two and starts in the loading state. setPageStatue sets every view's visibility
 * on each call, so states can be switched back and forth in any order. Subclasses supply the
 * layout id and bind their views in initContentView, which runs only once.
 */
package com.daltetix.chadaoforandroid.widget.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page that shows one of its states: 0 content, 1 loading, 2 empty, 3 load failed, 4 network
 * error. The content layout is inflated the first time the content state is shown; the failed and
 * network-error states call the retry listener when tapped.
 */
public abstract class MultipleStatusView extends FrameLayout {
    private View mContentView;
    private final ProgressBar mLoadingView;
    private final TextView mMessageView;
    private View.OnClickListener mRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
        mLoadingView = new ProgressBar(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mMessageView = new TextView(context);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setTextColor(Color.GRAY);
        mMessageView.setOnClickListener(v -> {
            if (mRetryClickListener != null) {
                mRetryClickListener.onClick(v);
            }
        });
        addView(mMessageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This runs inside the constructor, before subclass fields are initialised; state 1 never
        // inflates, so getContentLayout is not called yet.
        setPageStatue(1);
    }

    protected abstract int getContentLayout();

    protected abstract void initContentView(View contentView);

    public void setOnRetryClickListener(View.OnClickListener listener) {
        mRetryClickListener = listener;
    }

    public void setPageStatue(int statue) {
        if (statue == 0 && mContentView == null) {
            // Inflated with this as parent only to get its layout params, then added on the next
            // line after the progress and message views, so it draws above them.
            mContentView = LayoutInflater.from(getContext()).inflate(getContentLayout(), this, false);
            addView(mContentView);
            initContentView(mContentView);
        }
        if (mContentView != null) {
            mContentView.setVisibility(statue == 0 ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(statue == 1 ? VISIBLE : GONE);
        // Any number of 2 or above shows the message, but only 2, 3 and 4 set its text; a larger
        // number keeps the previous text.
        mMessageView.setVisibility(statue >= 2 ? VISIBLE : GONE);
        mMessageView.setClickable(statue == 3 || statue == 4);
        if (statue == 2) {
            mMessageView.setText("暂无数据");
        } else if (statue == 3) {
            mMessageView.setText("加载失败，点击重试");
        } else if (statue == 4) {
            mMessageView.setText("网络异常，点击重试");
        }
    }
}
