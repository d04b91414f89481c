/*
 * Robolectric tests of sign-in and sign-out, run through the real screens against a stub server:
 * sending a code and its countdown, the checks on phone and code, signing in from the records tab,
 * shop mode, signing out from Mine, and an expired session. Each test drives activities through
 * the AppTest helpers and finishes a login with the code the stub server last issued for that
 * phone. The tests share state through UserUtil.isLogin and the "openprize" user setting, and
 * StubServer.reset makes the next member-only request come back with the 401 text.
 */
package com.bridelix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bridelix.cloud.MainSteps.asked;
import static com.bridelix.cloud.MainSteps.shownFragment;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bridelix.cloud.activity.LoginActivity;
import com.bridelix.cloud.activity.MainActivity;
import com.veltelor.framework.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

public class LoginJobsTest extends AppTest {

    /**
     * The records tab shows the layoutNo panel only while no one is signed in, so this reads
     * signed-out state from the screen itself.
     */
    private static boolean loginPanel(MainActivity main) {
        return main.findViewById(R.id.layoutNo).getVisibility() == View.VISIBLE;
    }

    /** Job 6: the code is sent; the button counts down disabled, then can be used again. */
    @Test
    public void smsCodeCountdown() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_mobile_number_edit, "13912345678");
        click(login, R.id.login_verification_code_txt);
        // Waits until the stub server has issued a code for this phone, so the request has really
        // gone through before the button is checked.
        waitUntil("the code", () -> StubServer.lastCode("13912345678") != null);
        TextView send = login.findViewById(R.id.login_verification_code_txt);
        // The countdown only starts after the server's reply, hence the wait; the label must be a
        // parenthesised seconds count followed by the resend suffix.
        waitUntil("the countdown", () -> send.getText().toString().matches("\\(\\d+s后重发\\)"));
        assertFalse(send.isEnabled());
        // Moves the main looper's clock past the whole countdown, so every posted tick runs
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    /** The phone is checked before the code, each with its toast and nothing sent; a code the server refuses shows its message. */
    @Test
    public void phoneAndCodeChecks() {
        LoginActivity login = launch(LoginActivity.class);
        // Each case is an input and its expected toast: an empty phone, and a number one digit
        // short.
        String[][] cases = {{"", "请输入手机号"}, {"1391234567", "请输入正确的手机号"}};
        for (String[] c : cases) {
            type(login, R.id.login_mobile_number_edit, c[0]);
            tap(login, R.id.login_verification_code_txt);
            assertEquals(c[1], toast());
            // The same toast from the login button shows that the phone is checked before the
            // code, on both paths.
            tap(login, R.id.login_btn);
            assertEquals(c[1], toast());
            // No code recorded for the input proves that the local check stopped the request
            // before it reached the server.
            assertNull(StubServer.lastCode(c[0]));
        }
        // This input is accepted locally and refused by the server, so the toast is the server's
        // message.
        type(login, R.id.login_mobile_number_edit, "1391234567x");
        tap(login, R.id.login_verification_code_txt);
        waitUntil("the server's refusal", () -> "手机号格式不正确".equals(toast()));
        // After a refused send the button keeps its first label, so no countdown starts on
        // failure.
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.login_verification_code_txt)).getText().toString());

        type(login, R.id.login_mobile_number_edit, "13912345678");
        tap(login, R.id.login_btn);
        // A valid phone with an empty code field is stopped locally, before any login request.
        assertEquals("验证码为空", toast());
        type(login, R.id.login_verification_code_edit, "000000");
        tap(login, R.id.login_btn);
        waitUntil("the server's refusal", () -> "验证码错误".equals(toast()));
        // A code the server refuses leaves the screen open and no one signed in.
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.isLogin());
    }

    /** Job 7: from the records tab's login panel; the screen closes with RESULT_OK, records reload, Mine opens with the user. */
    @Test
    public void loginFromRecordsTab() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.layout_record);
        assertTrue(loginPanel(main));
        tap(main, R.id.tvLogin);
        LoginActivity login = follow(main, LoginActivity.class);
        // Outside shop mode the login screen shows the invite-code row.
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutInvite).getVisibility());
        type(login, R.id.login_mobile_number_edit, "13900000001");
        tap(login, R.id.login_verification_code_txt);
        waitUntil("the code", () -> StubServer.lastCode("13900000001") != null);
        type(login, R.id.login_verification_code_edit, StubServer.lastCode("13900000001"));
        // The invite code is left empty, so the login must succeed without one.
        type(login, R.id.et_invite_code, "");
        tap(login, R.id.login_btn);
        waitUntil("login", login::isFinishing);
        // MainActivity reacts to this RESULT_OK: it hides the panel and reloads the records, as
        // the next two checks show.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(loginPanel(main));
        waitUntil("my records", () -> texts(main).contains("智能手机"));
        tap(main, R.id.layout_mine);
        // Signed in, Mine opens directly instead of starting LoginActivity.
        assertEquals("MinePageFragment", shownFragment(main));
        waitUntil("my profile", () -> texts(main).contains("小王"));
    }

    /** Shop mode: the login screen has no invite-code row; logged in, the purchase-records tab opens. */
    @Test
    public void shopModeLoginOpensPurchaseRecords() {
        // Shop mode is switched on by saving "openprize" as 1 before any screen launches, so the
        // screens below open in that mode.
        MyApplication.instance.getUserConfigSHP().saveIntParam("openprize", 1);
        assertEquals(View.GONE, launch(LoginActivity.class).findViewById(R.id.layoutInvite).getVisibility());
        login("13900000003");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.layout_buy_record);
        assertEquals("BuyRecordsPageFragment", shownFragment(main));
        // asked gives the last screen the activity started; a value other than LoginActivity shows
        // that the tab was not gated.
        assertNotEquals("LoginActivity", asked(main));
    }

    /** Job 9: the confirm dialog, then signed out, the home-goods tab and LoginActivity; Mine is gated again. */
    @Test
    public void logoutFromMine() {
        login("13900000002");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.layout_mine);
        waitUntil("my profile", () -> texts(main).contains("小李"));
        // The exit row is tapped twice: Cancel first, which must leave the user signed in, then
        // Confirm.
        for (int button : new int[]{R.id.dialog_cancel_txt, R.id.dialog_sure_txt}) {
            tap(main, R.id.layoutEqit);
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要退出登录吗？"));
            confirm.findViewById(button).performClick();
        }
        // Sign-out finishes asynchronously, hence the wait before the tab checks.
        waitUntil("sign-out", () -> !UserUtil.isLogin());
        // Runs the posted work so that the switch back to the home-goods tab is done.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeGoodsPageFragment", shownFragment(main));
        assertEquals("LoginActivity", asked(main));
        tap(main, R.id.layout_mine);
        // asked consumes the started intent, so this second LoginActivity is a fresh start from
        // the tap on Mine.
        assertEquals("LoginActivity", asked(main));
        assertEquals("HomeGoodsPageFragment", shownFragment(main));
    }

    /** Job 10: a member-only reply with code 401 signs the user out, shows the 401 text and the records login panel. */
    @Test
    public void expiredSessionSignsOut() {
        login("13900000001");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.layout_record);
        assertFalse(loginPanel(main));
        // From here the server answers member-only requests with the 401 text, so opening Mine
        // ends the session.
        StubServer.reset();
        tap(main, R.id.layout_mine);
        waitUntil("the 401 text", () -> "登录已失效，请重新登录".equals(toast()));
        assertFalse(UserUtil.isLogin());
        // The sign-out also brings the records tab's login panel back.
        assertTrue(loginPanel(main));
        tap(main, R.id.layout_record);
        tap(main, R.id.layout_mine);
        // Mine is gated again after the forced sign-out.
        assertEquals("LoginActivity", asked(main));
    }

    /** Job 10, shop mode: the records tab reloads after the sign-out without a token; that answer signs no one out again. */
    @Test
    public void expiredSessionInShopModeStopsAtSignOut() {
        MyApplication.instance.getUserConfigSHP().saveIntParam("openprize", 1);
        login("13900000003");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.layout_buy_record);
        StubServer.reset();
        tap(main, R.id.layout_mine);
        waitUntil("the sign-out", () -> !UserUtil.isLogin());
        settle();
        // The toast count must not change across a second settle: the records reload made without
        // a token shows no further 401 sign-out.
        int toasts = ShadowToast.shownToastCount();
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
    }
}
