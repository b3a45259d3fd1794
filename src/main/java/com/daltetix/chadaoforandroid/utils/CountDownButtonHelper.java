/*
 * Runs a countdown on a get-verification-code button. start saves the button text, disables the
 * button and shows the seconds left on each tick. Finishing or cancelling re-enables it and
 * restores the saved text. Only one timer runs at a time.
 */
package com.daltetix.chadaoforandroid.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * desc   : 获取验证码按钮的倒计时: 计时中按钮不可点, 显示剩余秒数, 结束后恢复原文字
 */
public class CountDownButtonHelper {
    private TextView mTextView;
    private final int mCountDownSeconds;
    private CountDownTimer mTimer;
    private CharSequence mOriginalText;

    public CountDownButtonHelper(TextView textView, int countDownSeconds) {
        this.mTextView = textView;
        this.mCountDownSeconds = countDownSeconds;
    }

    public void setTextView(TextView textView) {
        this.mTextView = textView;
    }

    public void start() {
        // Cancelling first restores the button from any earlier run. That way the text saved next
        // is the original text, not a leftover "Ns".
        cancel();
        // The running timer keeps this view. setTextView during a run changes only the view that
        // cancel resets.
        final TextView view = mTextView;
        mOriginalText = view.getText();
        view.setEnabled(false);
        mTimer = new CountDownTimer(mCountDownSeconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds are rounded up. 59,400 ms left shows "60s", and 1 ms left shows
                // "1s".
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                reset(view);
            }
        };
        mTimer.start();
    }

    /**
     * 停止计时并恢复按钮
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            // The button is reset only when a timer was actually running.
            reset(mTextView);
        }
    }

    /**
     * 页面销毁时调用, 停止计时并释放按钮
     */
    public void recycle() {
        cancel();
        // After recycle, call setTextView before any new start, since start reads the text of the
        // view.
        mTextView = null;
    }

    private void reset(TextView view) {
        if (view == null) return;
        view.setEnabled(true);
        view.setText(mOriginalText);
    }
}
