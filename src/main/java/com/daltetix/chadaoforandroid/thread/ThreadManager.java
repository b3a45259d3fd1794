/*
 * Keeps two fixed-size thread pools in one eagerly created singleton: a long-task pool of five
 * threads and a short-task pool of three. Callers reach it through getInstance to submit or
 * withdraw Runnables. Each ThreadPoolPoxy builds its ThreadPoolExecutor lazily, on its first
 * execute.
 */
package com.daltetix.chadaoforandroid.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 应用中的所有线程都统一到一个类管理
 * 方便查看与更新(更换线程池就修改这里)
 * 单例模式
 */
public class ThreadManager {

    private static ThreadManager threadManager = new ThreadManager();
    /**
     * 开启单例的线程池
     * */
    private final ThreadPoolPoxy threadLongPoolPoxy;
    private final ThreadPoolPoxy threadShortPoolPoxy;


    private ThreadManager(){
        // Core and maximum sizes are equal, so each pool stays at that size; the 5000 ms
        // keep-alive applies only to threads beyond the core count.
        threadLongPoolPoxy = new ThreadPoolPoxy(5,5,5000);
        threadShortPoolPoxy = new ThreadPoolPoxy(3,3,5000);
    }

    public static ThreadManager getInstance(){
        return threadManager;
    }

    public void startLongThreadPool(Runnable task){
        threadLongPoolPoxy.execute(task);
    }

    public void removeLongExecute(Runnable task){
        threadLongPoolPoxy.remove(task);
    }

    public void startShortThreadPool(Runnable task){
        threadShortPoolPoxy.execute(task);
    }

    public void removeShortExecute(Runnable task){
        threadShortPoolPoxy.remove(task);
    }

    public static class ThreadPoolPoxy {
        private ThreadPoolExecutor poolExecutor;
        int corePoolSize;
        int maximumPoolSize;
        long keepAliveTime;

        public ThreadPoolPoxy(int corePoolSize, int maximumPoolSize,long keepAliveTime) {

            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;        }

        /**
         * 执行任务
         */
        public void execute(Runnable task) {
            // The queue holds 10 tasks and AbortPolicy throws RejectedExecutionException when it
            // is full. Example: the long pool takes 5 running plus 10 waiting tasks, so a
            // sixteenth concurrent task is rejected.
            if (poolExecutor == null) {
                poolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                        TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(10),
                        Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
            }
            poolExecutor.execute(task);
        }

        public void remove(Runnable task) {
            // Only tasks still waiting in the queue can be withdrawn; a running task keeps
            // running. Before the first execute there is no pool, so nothing happens.
            if (poolExecutor != null && !poolExecutor.isTerminated() && !poolExecutor.isShutdown()){
                poolExecutor.remove(task);
            }
        }
    }

}
