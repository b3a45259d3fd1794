/*
 * Adapts ITimerListener to java.util.TimerTask, so each scheduled run of a Timer calls onTimer on
 * that Timer's background thread.
 */
package com.daltetix.chadaoforandroid.utils;

import com.daltetix.chadaoforandroid.listener.ITimerListener;

import java.util.TimerTask;

/**
 * desc   : 计时任务, 每次执行时回调 ITimerListener.onTimer
 */
public class BaseTimerTask extends TimerTask {
    private final ITimerListener mListener;

    public BaseTimerTask(ITimerListener listener) {
        this.mListener = listener;
    }

    @Override
    public void run() {
        // With a null listener, every run does nothing.
        if (mListener != null) {
            mListener.onTimer();
        }
    }
}
