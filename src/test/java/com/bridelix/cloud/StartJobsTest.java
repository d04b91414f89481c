package com.bridelix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.StartActivity;

import org.junit.Test;

public class StartJobsTest extends AppTest {

    private static Dialog agreement(StartActivity start) {
        for (Fragment f : start.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return ((DialogFragment) f).getDialog();
        }
        return null;
    }

    /** Job 1 and 2: the agreement, then the splash, and MainActivity after the countdown. */
    @Test
    public void agreeThenSplashOpensMain() {
        StartActivity start = launch(StartActivity.class);
        Dialog dialog = agreement(start);
        assertTrue(dialog != null && dialog.isShowing());
        dialog.findViewById(R.id.tvYes).performClick();
        settle();
        waitUntil("the countdown", () -> texts(start).contains("跳过"));
        waitUntil("main", () -> shadowOf(start).getNextStartedActivity() != null);
        assertTrue(start.isFinishing());
    }
}
