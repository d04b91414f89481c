/*
 * Drives the app's coin purchase flows under Robolectric against StubServer: a reward tier bought
 * from the main screen's reward tab, a coin recharge whose Alipay attempt fails and then succeeds
 * and is credited by the stub's notify, WeChat selection and WeChat's answers arriving through
 * WXPayEntryActivity, the shop-mode payment options, and the paged coin ledger. Tests sign in
 * through MoneySteps where they need a user, open screens with launch or follow, and read them as
 * the " | "-joined text that texts returns. Alipay's outcome is steered by the static
 * PayTask.paidForTests flag.
 */
package com.bridelix.cloud;

import static com.bridelix.cloud.MoneySteps.payment;
import static com.bridelix.cloud.MoneySteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.MyAccountActivity;
import com.bridelix.cloud.activity.MyAccountListActivity;
import com.bridelix.cloud.activity.PaymentActivity;
import com.bridelix.cloud.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

public class PaymentJobsTest extends AppTest {
    /**
     * Phone number of the account every signed-in test here uses, passed to both signIn and the
     * StubServer lookups.
     */
    private static final String ME = "13900000001";

    @After
    public void unpaid() {
        // The flag is static, so a test that set it would otherwise make the next test's Alipay
        // attempt succeed; clearing it after each test keeps the failure path of rechargeCoins
        // reachable.
        PayTask.paidForTests = false;
    }

    /**
     * Child i of the view with id list, i.e. the i-th laid-out child of a RecyclerView rather than
     * adapter position i, so it only reaches rows currently on screen.
     */
    private static View row(Activity a, int list, int i) {
        return ((ViewGroup) a.findViewById(list)).getChildAt(i);
    }

    /** WeChat's answer to a payment, as WeChat opens the app's WXPayEntryActivity with it. */
    private static Intent wxAnswer(int errCode) {
        // The response code is the only field set; the payment screen's reaction to OK versus
        // cancel is what the test checks.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        // The response's fields go into the bundle first so they travel as plain extras on the
        // intent.
        resp.toBundle(answer);
        // The content, SDK level and sender package passed to the checksum call are the same
        // values placed in the other extras, so changing one means changing both places.
        String content = "weixin://sendresp", from = "com.tencent.mm";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.VERSION.SDK_INT).putExtra("_mmessage_appPackage", from)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.VERSION.SDK_INT, from));
    }

    /** Job 42: the video, the nine tiers (first selected), another picked, paid, and the tab's own toast. */
    @Test
    public void rewardTabPicksTierAndPays() {
        // An empty invite still goes through the invite field, leaving it blank.
        signIn(ME, "");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.layout_reward);
        VideoView video = main.findViewById(R.id.video_view);
        // The path is set asynchronously, so the test waits for it instead of reading it at once.
        waitUntil("the video", () -> shadowOf(video).getVideoPath() != null);
        assertTrue(shadowOf(video).getVideoPath().endsWith("/files/video.mp4"));
        ViewGroup grid = main.findViewById(R.id.gview);
        String tiers = texts(grid);
        assertEquals(9, grid.getChildCount());
        assertTrue(tiers, tiers.startsWith("¥10 | 鲜花 | （送1000金币） | ¥20 | 瓜子") && tiers.endsWith("¥5000 | 星球 | （送50w金币） | "));
        // The price text of the selected tier is drawn in this color; the other tiers use a
        // different one.
        int white = main.getColor(R.color.really_white);
        TextView first = grid.getChildAt(0).findViewById(R.id.tv_reward_price), third = grid.getChildAt(2).findViewById(R.id.tv_reward_price);
        assertEquals(white, first.getCurrentTextColor());
        grid.getChildAt(2).findViewById(R.id.lytShow).performClick();
        assertEquals(white, third.getCurrentTextColor());
        // Selecting the third tier must also clear the first tier's highlight, not just add a
        // second one.
        assertFalse(first.getCurrentTextColor() == white);
        tap(main, R.id.rltReward);
        PaymentActivity pay = follow(main, PaymentActivity.class);
        assertTrue(texts(pay).contains("50.0"));
        // Set before the tap so the Alipay step reports success and the payment screen finishes.
        PayTask.paidForTests = true;
        tap(pay, R.id.layoutPayment);
        waitUntil("paid", pay::isFinishing);
        // The success toast is shown by the reward tab when it receives the payment screen's
        // result, so the result must be delivered before the toast is read.
        returnResult(main, pay);
        assertEquals("支付成功", toast());
    }

    /** Job 43: balance and amounts, one picked; Alipay unpaid, then paid; the provider's notify credits the coins. */
    @Test
    public void rechargeCoins() {
        signIn(ME, "");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.layout_homepage);
        tap(main, R.id.layoutAccount);
        MyAccountActivity account = follow(main, MyAccountActivity.class);
        String shown = texts(account);
        // The first of the six amounts starts selected, so its 600 coins show before any click.
        assertTrue(shown, shown.contains(" | 94300个金币 | ") && shown.contains("¥6 | ¥30 | ¥68 | ¥128 | ¥328 | ¥648") && shown.contains("金币：600个"));
        // Row 1 is the ¥30 amount, and the coin line switches to 3000.
        row(account, R.id.recyclerview_homepage, 1).performClick();
        assertTrue(texts(account).contains("金币：3000个"));
        tap(account, R.id.layoutRecharge);
        PaymentActivity pay = follow(account, PaymentActivity.class);
        shown = texts(pay);
        assertTrue(shown, shown.contains("30.0") && shown.contains("00:15:00 | ") && shown.contains("支付宝") && shown.contains("微信"));
        pay.findViewById(R.id.layoutPayment).performClick();
        // paidForTests is still false here, so Alipay answers with a failure toast and the screen
        // stays open.
        waitUntil("Alipay's answer", () -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());
        // Running two seconds of the main looper ticks the 15-minute countdown from 00:15:00 down
        // to 00:14:58, which the next check matches as "00:14:5".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(texts(pay).contains("00:14:5"));
        PayTask.paidForTests = true;
        tap(pay, R.id.layoutPayment);
        waitUntil("paid", pay::isFinishing);
        // The coins are credited only when the stub's notify is confirmed for the last recharge
        // order; the app's own success does not change the balance.
        assertTrue(StubServer.confirmPay(StubServer.lastRecharge(ME)));
        returnResult(account, pay);
        assertEquals("支付成功", toast());
        assertTrue(account.isFinishing());
        // A fresh account screen reloads the balance: 94300 plus the 3000 of the ¥30 amount gives
        // 97300.
        assertTrue(texts(launch(MyAccountActivity.class)).contains("97300个金币"));
    }

    private static boolean checked(PaymentActivity pay, int row) {
        // Row 0 of the payment methods is Alipay and row 1 WeChat, as the test below relies on.
        return ((CheckBox) row(pay, R.id.recyclerView, row).findViewById(R.id.checkBox)).isChecked();
    }

    /** WeChat picked: its box alone is checked; WeChat is not installed here (its own toast); WeChat's answers
     *  come back through WXPayEntryActivity, to the open payment screen alone. */
    @Test
    public void weChatPayAndItsAnswers() {
        signIn(ME, "");
        PaymentActivity pay = payment(68);
        row(pay, R.id.recyclerView, 1).performClick();
        // Waits on both boxes because choosing WeChat must also uncheck Alipay.
        waitUntil("WeChat's box alone", () -> !checked(pay, 0) && checked(pay, 1));
        tap(pay, R.id.layoutPayment);
        waitUntil("the WeChat check", () -> pay.getString(R.string.wechat_pay_uninstalled_txt).equals(toast()));
        // A second payment screen is created and destroyed so that a screen no longer open is
        // present when WeChat's answers arrive; only the still-open one may react.
        Robolectric.buildActivity(PaymentActivity.class, pay.getIntent()).setup().destroy();
        // Clearing earlier toasts lets the count below prove the cancel answer produced exactly
        // one toast.
        ShadowToast.reset();
        assertTrue(launch(WXPayEntryActivity.class, wxAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing());
        assertEquals("取消支付", toast());
        assertEquals(1, ShadowToast.shownToastCount());
        // A cancelled payment leaves the payment screen open; only ERR_OK finishes it.
        assertFalse(pay.isFinishing());
        launch(WXPayEntryActivity.class, wxAnswer(BaseResp.ErrCode.ERR_OK));
        assertEquals("支付成功", toast());
        assertTrue(pay.isFinishing());
    }

    /** Shop mode offers Alipay alone. */
    @Test
    public void shopModeOffersAlipayOnly() {
        // With openprize set to 1 the user config puts the app in shop mode; no sign-in is needed
        // for this check.
        MyApplication.instance.getUserConfigSHP().saveIntParam("openprize", 1);
        String shown = texts(payment(6));
        assertTrue(shown, shown.contains("支付宝") && !shown.contains("微信"));
    }

    /** Job 44: the ledger's rows, load more, refresh. */
    @Test
    public void coinLedger() {
        signIn(ME, "");
        // Six credits of 100 to 600 coins, the last of which becomes the newest ledger row.
        for (int i = 1; i <= 6; i++) StubServer.credit(ME, i * 100);
        MyAccountActivity account = launch(MyAccountActivity.class);
        tap(account, R.id.base_title_right_text);
        MyAccountListActivity ledger = follow(account, MyAccountListActivity.class);
        RecyclerView list = ledger.findViewById(R.id.recyclerview_homepage);
        String rows = texts(list);
        assertTrue(rows, rows.startsWith("系统赠送 | ") && rows.contains(" | +600金币 | "));
        // The first page holds 10 rows, which the load-more and refresh checks below count
        // against.
        assertEquals(10, list.getAdapter().getItemCount());
        // Only bound rows appear in texts, so the list is scrolled and settled before the later
        // rows are read.
        list.scrollToPosition(9);
        settle();
        assertTrue(texts(list), texts(list).matches(".*参与第\\d+期 \\| [-0-9: ]+ \\| -\\d+金币.*"));
        SmartRefreshLayout refresh = ledger.findViewById(R.id.home_refresh_layout);
        refresh.autoLoadmore();
        waitUntil("page 2", () -> list.getAdapter().getItemCount() > 10);
        StubServer.credit(ME, 999);
        // autoRefresh returns false while load more is still running, so it is retried until it
        // starts.
        waitUntil("load more ends", refresh::autoRefresh);
        // A refresh replaces the list with the first page again, bringing the count back from over
        // 10 to 10.
        waitUntil("refresh", () -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(0);
        settle();
        assertTrue(texts(list).startsWith("系统赠送 | "));
        assertTrue(texts(list).contains(" | +999金币 | "));
    }
}
