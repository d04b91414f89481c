package com.bridelix.cloud;

import androidx.core.content.FileProvider;

import com.veltelor.framework.utils.RxBus;
import com.yanzhenjie.permission.bridge.RequestManager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/** Library singletons outlive a Robolectric test; these put them back as a freshly started app has them. */
final class FreshDevice {

    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** FileProvider keeps the folders it read first, but each test has folders of its own. */
    static void fileProviderRoots() throws Exception {
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
    }

    /** AndPermission asks through one queue that waits for each answer; earlier tests' requests were never answered. */
    static void permissionQueue() throws Exception {
        ((BlockingQueue<?>) field(RequestManager.class, "mQueue").get(RequestManager.get())).clear();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getClass().getName().endsWith("bridge.RequestExecutor")) t.interrupt();
    }

    /** RxBus keeps the subscribers of earlier tests' screens (MainActivity never drops its own). */
    static void rxBus() throws Exception {
        field(RxBus.class, "defaultInstance").set(null, null);
    }
}
