/*
 * Checks the invite and commission screens by having a second account register with the first
 * one's invite code and recharge through the stub server, then logging the first account back in
 * to see the commission. The same setup feeds the record list, the coin exchange and the
 * withdrawal form. Every expected figure is a tenth of what the friend paid: 3 × 6 yuan gives 1.8,
 * 100 gives 10.0 and 2000 gives 200.0. Taps skip the reply wait, so validation toasts are read
 * right after the tap that caused them.
 */
package com.bridelix.cloud;

import static com.bridelix.cloud.MoneySteps.payment;
import static com.bridelix.cloud.MoneySteps.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.cloud.activity.CashExpandActivity;
import com.bridelix.cloud.activity.MyAccountActivity;
import com.bridelix.cloud.activity.MyExtensionActivity;
import com.bridelix.cloud.activity.PaymentActivity;
import com.bridelix.cloud.activity.PromotionRecordActivity;
import com.bridelix.cloud.activity.WithdrawalActivity;
import com.bridelix.cloud.view.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltelor.framework.utils.UserUtil;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Objects;

import stubserver.StubServer;

public class CommissionJobsTest extends AppTest {
    private static final String ME = "13900000001", FRIEND = "13900000009";

    /** FRIEND registers with my invite code, recharges yuan `times` times (each paid by the provider's notify); I log in again. */
    private static String friendRecharges(double yuan, int times) {
        signIn(ME, "");
        // The code is read while ME is signed in; the next sign-in replaces the stored user.
        String code = UserUtil.getMyCode();
        signIn(FRIEND, code);
        PaymentActivity pay = payment(yuan);
        // Each pass notes the last recharge before the tap and waits until the server holds a
        // different one. A slow order therefore cannot be confirmed twice. confirmPay must report
        // success for each order.
        for (int i = 0; i < times; i++) {
            String last = StubServer.lastRecharge(FRIEND);
            pay.findViewById(R.id.layoutPayment).performClick();
            waitUntil("the order", () -> !Objects.equals(last, StubServer.lastRecharge(FRIEND)));
            assertTrue(StubServer.confirmPay(StubServer.lastRecharge(FRIEND)));
        }
        signIn(ME, "");
        return code;
    }

    private static DialogFragment dialog(MyExtensionActivity screen) {
        // Gives the first dialog fragment found, or null when none is attached; the rules check
        // relies on the null.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) return (DialogFragment) f;
        return null;
    }

    /** Job 53: the amounts, count, code and invitee rows; the rules; the share; copying the code. */
    @Test
    public void inviteAndCommission() throws Exception {
        // Three recharges of 6 yuan are 18 yuan in all, so the screen should show 1.8 in
        // commission and one invitee.
        String code = friendRecharges(6, 3);
        MyExtensionActivity screen = open(mine(), R.id.layoutExtension, MyExtensionActivity.class);
        String shown = texts(screen);
        assertTrue(shown, shown.contains("¥ 1.8 | ") && shown.contains(" | 1.8 | 今日收益 | ¥ 1.8 | 累计收益 | 0.0 | 冻结佣金")
                && shown.contains("1 |  人 > | 我的邀请码： | " + code));
        assertTrue(shown, shown.contains("139****0009 | ") && shown.contains(" | 充值6金额 | ") && shown.endsWith(" | 已完成注册 | "));
        tap(screen, R.id.base_title_right_text);
        assertTrue(dialogTexts(screen).contains("分佣规则 | 1. 分享邀请码"));
        dialog(screen).getDialog().findViewById(R.id.ivClose).performClick();
        // Settling lets the fragment transaction run, so the closed rules dialog is no longer
        // attached when checked.
        settle();
        assertNull(dialog(screen));
        tap(screen, R.id.tvShare);
        ShareDialog share = (ShareDialog) dialog(screen);
        assertTrue(dialogTexts(screen).contains("微信好友 | 朋友圈"));
        // The share link and title are private fields, read by reflection. The title expects ME's
        // number masked, and the link must end in the invite code.
        Field link = ShareDialog.class.getDeclaredField("mShortUrl"), title = ShareDialog.class.getDeclaredField("shareTitle");
        link.setAccessible(true);
        title.setAccessible(true);
        assertTrue(((String) link.get(share)).endsWith("invite_code=" + code));
        assertEquals("139****0001邀请你一起抽大奖", title.get(share));
        share.getDialog().findViewById(R.id.layoutWxFriend).performClick();
        // No WeChat app exists on the Robolectric device, so a share to a WeChat friend ends at
        // this toast.
        assertEquals("您还没有安装微信", toast());
        tap(screen, R.id.layoutCapy);
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Job 54: the records (recharges and the registration), load more, refresh. */
    @Test
    public void promotionRecords() {
        // Ten recharges plus the registration give eleven records. A first page of ten leaves one
        // for load more.
        friendRecharges(6, 10);
        MyExtensionActivity screen = open(mine(), R.id.layoutExtension, MyExtensionActivity.class);
        tap(screen, R.id.rltPromotion);
        PromotionRecordActivity records = follow(screen, PromotionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview_homepage);
        assertTrue(texts(list), texts(list).startsWith("用户 139****0009 注册 | "));
        assertTrue(texts(list), texts(list).contains(" | 充值6金额 | "));
        assertEquals(10, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = records.findViewById(R.id.home_refresh_layout);
        refresh.autoLoadmore();
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        settle();
        assertTrue(texts(list), texts(list).endsWith(" | 未完成充值 | "));
        // autoRefresh returns false while a load is still running, so the wait retries until the
        // refresh actually starts. Once it has, the list drops back to the first ten rows.
        waitUntil("load more ends", refresh::autoRefresh);
        waitUntil("refresh", () -> list.getAdapter().getItemCount() == 10);
    }

    /** Job 55: the balance, the empty and over-limit checks, "兑换成功"; less commission and more coins after. */
    @Test
    public void commissionToCoins() {
        // A 100-yuan recharge yields 10.0 in commission. The screen shows that as 1000.0 coins,
        // 100 per yuan.
        friendRecharges(100, 1);
        MyExtensionActivity screen = open(mine(), R.id.layoutExtension, MyExtensionActivity.class);
        tap(screen, R.id.cashExtend);
        CashExpandActivity cash = follow(screen, CashExpandActivity.class);
        assertTrue(texts(cash), texts(cash).contains("当前账户余额：10.0元 | ,可转换金币：1000.0个"));
        tap(cash, R.id.tvSubmit);
        assertEquals("请输入兑换金币数", toast());
        // Both 1001 and an eleven-digit number must give the same over-limit message.
        for (String over : new String[] {"1001", "99999999999"}) {
            type(cash, R.id.edit_number, over);
            tap(cash, R.id.tvSubmit);
            assertEquals("最多可对兑换1000.0个", toast());
        }
        // 400 coins is 4 yuan, so the commission shown after the exchange is 10.0 − 4 = 6.0.
        type(cash, R.id.edit_number, "400");
        tap(cash, R.id.tvSubmit);
        waitUntil("兑换成功", cash::isFinishing);
        assertEquals("兑换成功", toast());
        returnResult(screen, cash);
        waitUntil("the lower commission", () -> texts(screen).contains("¥ 6.0 | "));
        assertTrue(texts(launch(MyAccountActivity.class)).contains("94700个金币"));
    }

    /** Job 56: the checks in their order, "提现成功"; the invite screen shows less to withdraw and more frozen. */
    @Test
    public void withdrawal() {
        // A 2000-yuan recharge gives 200.0 to withdraw.
        friendRecharges(2000, 1);
        MyExtensionActivity screen = open(mine(), R.id.layoutExtension, MyExtensionActivity.class);
        tap(screen, R.id.tvOut);
        WithdrawalActivity out = follow(screen, WithdrawalActivity.class);
        assertTrue(texts(out), texts(out).contains("200.0 元"));
        // Each row gives the amount, the account, the repeated account, the name and the toast
        // expected. The rows walk the form's checks in order, each with the earlier fields already
        // valid. Success takes 128.14, leaving 200.0 − 128.14 = 71.86 to withdraw and 128.14
        // frozen.
        String[][] steps = {{"", "", "", "", "请属于提现金额"}, {".", "", "", "", "请输入提现金额"}, {"99", "", "", "", "可提现金额必须大于100元"},
                {"200.5", "", "", "", "超出当前账户余额"}, {"150", "", "", "", "请输入支付宝账户"}, {"150", "a@b.cn", "", "", "请再次输入支付宝账户"},
                {"150", "a@b.cn", "a@b.com", "", "两次账户不一致"}, {"150", "a@b.cn", "a@b.cn", "", "请输入姓名"}, {"128.14", "a@b.cn", "a@b.cn", "王五", "提现成功"}};
        for (String[] s : steps) {
            // All four fields are typed again on each step, so a value left from the previous step
            // never changes which check fires.
            type(out, R.id.etMoney, s[0]);
            type(out, R.id.etAliAccont, s[1]);
            type(out, R.id.etSecAliAccont, s[2]);
            type(out, R.id.etName, s[3]);
            tap(out, R.id.tvSubmit);
            // No two consecutive rows expect the same message, so each wait ends on the toast of
            // its own submit.
            waitUntil(s[4], () -> s[4].equals(toast()));
        }
        waitUntil("the form closes", out::isFinishing);
        returnResult(screen, out);
        waitUntil("the lower balance", () -> texts(screen).contains("¥ 71.86 | ") && texts(screen).contains(" | 128.14 | 冻结佣金"));
    }

    /** Nothing to withdraw: the invite screen stops at "暂无可提现的金额"; the form itself checks the balance too. */
    @Test
    public void withdrawalNeedsABalance() {
        signIn(ME, "");
        MyExtensionActivity screen = launch(MyExtensionActivity.class);
        tap(screen, R.id.tvOut);
        assertEquals("暂无可提现的金额", toast());
        // The refused tap must start no activity. The form is then launched directly to show that
        // it runs its own balance check.
        assertNull(shadowOf(screen).getNextStartedActivity());
        WithdrawalActivity out = launch(WithdrawalActivity.class);
        type(out, R.id.etMoney, "150");
        tap(out, R.id.tvSubmit);
        assertEquals("暂无可提现金额", toast());
    }
}
