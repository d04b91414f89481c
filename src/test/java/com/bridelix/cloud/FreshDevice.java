package com.bridelix.cloud;

import androidx.core.content.FileProvider;

import com.yanzhenjie.permission.bridge.RequestManager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/** Library singletons outlive a Robolectric test; these put them back as a freshly started app has them. */
final class FreshDevice {

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** FileProvider keeps the folders it read first, but each test has folders of its own. */
    static void fileProviderRoots() throws Exception {
        ((Map<?, ?>) field(FileProvider.class, null, "sCache")).clear();
    }

    /** AndPermission asks through one queue that waits for each answer; earlier tests' requests were never answered. */
    static void permissionQueue() throws Exception {
        ((BlockingQueue<?>) field(RequestManager.class, RequestManager.get(), "mQueue")).clear();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getClass().getName().endsWith("bridge.RequestExecutor")) t.interrupt();
    }
}
