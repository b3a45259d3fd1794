package com.daltetix.chadaoforandroid.listener;

/**
 * desc   : 计时器接口
 */
public interface ITimerListener {
    //计时器开始计时
    void onTimer();
}
