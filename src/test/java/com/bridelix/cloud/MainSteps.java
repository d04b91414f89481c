package com.bridelix.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bridelix.cloud.activity.MainActivity;

/** Shared steps of StartJobsTest, MainTabsTest and LoginJobsTest. */
final class MainSteps {

    /** The screen the activity asked for last, by its simple class name. */
    static String asked(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static String shownFragment(MainActivity main) {
        String shown = "";
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown += f.getClass().getSimpleName();
        return shown;
    }
}
