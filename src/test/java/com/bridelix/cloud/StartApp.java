/*
 * A single JUnit test that resolves the manifest's launcher activity through the package manager,
 * launches it, and follows the chain of screens the app starts by itself for up to five hops. It
 * prints each screen's texts and any dialog texts to standard output.
 */
package com.bridelix.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): launches the app from the launcher activity that the manifest declares, against the
 * stub server, opens each screen the app itself starts, and prints what each one shows. It taps nothing.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException when the manifest
        // declares no launcher activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity screen = show(launch(activityClass(info.activityInfo.name), launcher));
        for (int i = 0; i < 5; i++) {
            Intent next = null;
            // Each screen gets up to 8 seconds of wall-clock time, settling between polls, since
            // its next start may wait for a network reply or a timer; no start in that time ends
            // the chain.
            long end = System.currentTimeMillis() + 8000;
            while (next == null && System.currentTimeMillis() < end) {
                settle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) break;
            screen = show(launch(activityClass(next.getComponent().getClassName()), next));
        }
        // The last screen is printed again after its wait, when loaded content has had time to
        // arrive.
        System.out.println("== " + screen.getClass().getSimpleName() + " now:\n" + texts(screen) + dialogs(screen));
    }

    private static Activity show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ":\n" + texts(screen) + dialogs(screen));
        return screen;
    }

    private static String dialogs(Activity screen) {
        // Only a FragmentActivity is passed to dialogTexts; other activities report no dialog.
        String dialogs = screen instanceof FragmentActivity ? dialogTexts((FragmentActivity) screen) : "";
        return dialogs.isEmpty() ? "" : "\n   dialog: " + dialogs;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
