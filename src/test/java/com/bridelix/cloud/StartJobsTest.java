/*
 * Tests of the start screen against the stub server: the agreement dialog, its privacy link and
 * refusal, the splash countdown and its skip button, and which tab set the main screen opens with.
 * Timed steps advance Robolectric's main looper clock instead of waiting in real time. State
 * carries between launches through stored user settings and the stub server, so a later launch in
 * a test checks what an earlier one left behind.
 */
package com.bridelix.cloud;

import static com.bridelix.cloud.MainSteps.asked;
import static com.bridelix.cloud.MainSteps.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.StartActivity;
import com.bridelix.cloud.activity.WebViewActivity;

import org.junit.Test;

import java.time.Duration;

import stubserver.StubServer;

public class StartJobsTest extends AppTest {

    /**
     * Returns the dialog of the first DialogFragment on the screen, or null when none is attached,
     * which the tests take as the agreement not being shown.
     */
    private static Dialog agreement(StartActivity start) {
        for (Fragment f : start.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return ((DialogFragment) f).getDialog();
        }
        return null;
    }

    /**
     * The tab set is told by which layout is VISIBLE and which is GONE; an INVISIBLE layout fails
     * the check either way.
     */
    private static void assertTabs(MainActivity main, int shown, int gone) {
        assertEquals(View.VISIBLE, main.findViewById(shown).getVisibility());
        assertEquals(View.GONE, main.findViewById(gone).getVisibility());
    }

    /** Job 1 and 2: the agreement, then the splash counts down and opens the lottery tabs; the agreement never shows again. */
    @Test
    public void agreeThenSplashOpensMain() {
        StartActivity start = launch(StartActivity.class);
        Dialog dialog = agreement(start);
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("服务协议和隐私政策"));
        dialog.findViewById(R.id.tvYes).performClick();
        // The countdown text starts at 3 once the agreement is accepted.
        waitUntil("the countdown", () -> texts(start).contains("跳过 3"));
        waitUntil("the start image", () -> start.<android.widget.ImageView>findViewById(R.id.image).getDrawable() != null);
        // Four seconds of looper time run the whole countdown from 3 without real waiting, after
        // which the splash must have finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(start.isFinishing());
        MainActivity main = follow(start, MainActivity.class);
        assertTabs(main, R.id.layout_homepage, R.id.layout_shops_goods);
        // A fresh start screen shows no dialog, so the acceptance was kept across launches.
        assertNull(agreement(launch(StartActivity.class)));
    }

    /** Job 1: the agreement's text opens the privacy page; disagreeing exits the app. */
    @Test
    public void agreementLinkAndDisagree() {
        StartActivity start = launch(StartActivity.class);
        agreement(start).findViewById(R.id.tvContent).performClick();
        WebViewActivity web = follow(start, WebViewActivity.class);
        assertTrue(texts(web).startsWith("隐私协议"));
        assertEquals("https://h5.privacy-host.example/#/app/privacy", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // The dialog stays on the start screen beneath the web page; refusing must close both
        // screens, and after settling nothing else may start.
        agreement(start).findViewById(R.id.tvNo).performClick();
        assertTrue(start.isFinishing() && web.isFinishing());
        settle();
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /** Job 2: "跳过" enters at once and for good; status 1 gives the shop tabs, also after a restart; purchase records are gated. */
    @Test
    public void skipOpensShopTabs() {
        // Sets the stub server's switch to status 1, which this test expects to select the shop
        // tabs.
        StubServer.appSwitch(1);
        // Stores the acceptance before launch, so no dialog is shown.
        MyApplication.instance.getUserConfigSHP().saveParam("agreement", "yes");
        StartActivity start = launch(StartActivity.class);
        assertNull(agreement(start));
        // The countdown text appears only after the switch reply, so the skip tap acts on a screen
        // that has it.
        waitUntil("the switch", () -> texts(start).contains("跳过 "));
        tap(start, R.id.tvTime);
        assertTrue(start.isFinishing());
        MainActivity main = follow(start, MainActivity.class);
        assertTabs(main, R.id.layout_shops_goods, R.id.layout_homepage);
        assertTabs(main, R.id.layout_buy_record, R.id.layout_record);
        tap(main, R.id.layout_shops_goods);
        assertEquals("ShopGoodsPageFragment", shownFragment(main));
        // Running the clock past the countdown after the skip checks that the splash timer does
        // not open the main screen a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the splash opens the home screen a second time", LotteryScreens.started(start));
        tap(main, R.id.layout_buy_record);
        // Logged out, the purchase records tab must ask for LoginActivity.
        assertEquals("LoginActivity", asked(main));
        assertTabs(launch(MainActivity.class), R.id.layout_shops_goods, R.id.layout_homepage);
    }
}
