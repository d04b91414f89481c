/*
 * Runs delayed tasks on the main looper while the queued message holds the owner and the task only
 * weakly. postDelayed keeps the task in a strong set and posts a WeakRunnable. When it fires, the
 * task runs only if both references still resolve and removing it from the set succeeds. Clearing
 * the set cancels tasks already queued.
 */
package com.veltelor.framework.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 主线程Handler：任务只由本对象强引用，持有者销毁后任务不再执行，不泄漏Activity
 */
public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Runnable> runnables = Collections.synchronizedSet(new HashSet<>());

    public boolean postDelayed(Runnable r, long delayMillis) {
        // A task posted twice is stored once, so only its first firing runs unless it is posted
        // again in between.
        runnables.add(r);
        return handler.postDelayed(new WeakRunnable(this, r), delayMillis);
    }

    /** Drops the pending tasks, as Handler's method of that name does for a null token. */
    public void removeCallbacksAndMessages(Object token) {
        runnables.clear();
        handler.removeCallbacksAndMessages(token);
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<WeakHandler> owner;
        private final WeakReference<Runnable> task;

        WeakRunnable(WeakHandler owner, Runnable task) {
            this.owner = new WeakReference<>(owner);
            this.task = new WeakReference<>(task);
        }

        @Override
        public void run() {
            WeakHandler h = owner.get();
            Runnable r = task.get();
            if (h != null && r != null && h.runnables.remove(r)) {
                r.run();
            }
        }
    }
}
