/*
 * One Handler bound to the main Looper, created when the class loads, queues every task; the delay
 * counts from the call, and tasks run in the order they fall due.
 */
package com.obraren.tool.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread after a delay.
 */
public final class DelayedTasks {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private DelayedTasks() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }
}
