package com.bridelix.cloud;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bridelix.cloud.activity.LoginActivity;
import com.bridelix.cloud.activity.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app under Robolectric against the stub server, started once per test class and reset before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshServer() throws Exception {
        StubServer.reset();
        FreshDevice.fileProviderRoots();
        FreshDevice.permissionQueue();
        FreshDevice.rxBus();
        // ButterKnife blocks clicks until the looper runs after one; a test that ended right after a click leaves it so
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A class in another graphics mode runs in another sandbox, with its own copy of the server: this one frees the ports. */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Runs the main looper for a moment of the app's clock, as much as passes outside. */
    private static void tick() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper while replies come back on io threads, until the condition holds (10 s at most). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            tick();
        }
    }

    /** Lets pending replies arrive and be shown: idles the main looper for a short while. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) tick();
    }

    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    protected static <A extends Activity> A launch(Class<A> type) {
        return launch(type, null);
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return launch(type, next);
    }

    /** Every shown text of a view tree, one after the other. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The texts of the dialog fragments that an activity shows. */
    protected static String dialogTexts(FragmentActivity activity) {
        StringBuilder out = new StringBuilder();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                out.append(texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** A click, then the main looper runs once (ButterKnife takes the next click only after that); no wait for replies. */
    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** Hands a finished activity's result to the one that started it, as the system would. */
    protected static void returnResult(Activity caller, Activity started) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        settle();
    }

    /** MainActivity with its Mine tab shown, once the profile has loaded. */
    protected static MainActivity mine() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.layout_mine);
        waitUntil("the profile", () -> !texts(main).contains("未登录"));
        return main;
    }

    /** Drops what the activity started so far (the start-up permission prompt). */
    protected static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }

    /** Taps a row and starts the screen that it asks for; what was started before it is passed over. */
    protected static <A extends Activity> A open(Activity from, int row, Class<A> type) {
        drain(from);
        click(from, row);
        return follow(from, type);
    }

    /** Logs in through LoginActivity as a user would: phone, SMS code from the server's log, then login. */
    protected static void login(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_mobile_number_edit, phone);
        click(login, R.id.login_verification_code_txt);
        waitUntil("SMS code", () -> StubServer.lastCode(phone) != null);
        type(login, R.id.login_verification_code_edit, StubServer.lastCode(phone));
        click(login, R.id.login_btn);
        waitUntil("login", login::isFinishing);
    }
}
