/*
 * Static shortcuts to the long and short pools of the ThreadManager singleton.
 */
package com.daltetix.chadaoforandroid.thread;

public class ThreadPoolHelper {

    public static void threadPoolPoxyLongExecute(Runnable task){
        ThreadManager.getInstance().startLongThreadPool(task);
    }

    public static void threadPoolPoxyShortExecute(Runnable task){
        ThreadManager.getInstance().startShortThreadPool(task);
    }

    /**
     * True withdraws the task from the long pool and false from the short one, so pass the flag
     * that matches the pool the task was submitted to.
     */
    public static void removeExecute(Runnable task,boolean isKeepThreadAlive){
        if (isKeepThreadAlive){
            ThreadManager.getInstance().removeLongExecute(task);
        }else {
            ThreadManager.getInstance().removeShortExecute(task);
        }
    }
}
