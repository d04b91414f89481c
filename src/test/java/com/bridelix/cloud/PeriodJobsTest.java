/*
 * Checks the period detail screen and its side screens under Robolectric against StubServer:
 * figures and status messages, records and past draws, live updates pushed over the stub's
 * WebSocket, the reload when the draw countdown ends, collecting, joining with coins and the
 * checks that come before a join. Each test opens ProductDetailsActivity through open, waits until
 * its figures are loaded, and compares the screen's joined text with assertShows or regular
 * expressions. Server state is changed through Steps and StubServer between screens, and the main
 * looper is advanced by hand where a countdown must run out.
 */
package com.bridelix.cloud;

import static com.bridelix.cloud.Steps.USER1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.cloud.activity.BrowseHisActivity;
import com.bridelix.cloud.activity.DetailsAllHisActivity;
import com.bridelix.cloud.activity.DetailsHisUnlveActivity;
import com.bridelix.cloud.activity.LoginActivity;
import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.MyCollectionActivity;
import com.bridelix.cloud.activity.ProductDetailsActivity;
import com.bridelix.cloud.activity.SubmitActivity;

import org.java_websocket.server.WebSocketServer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.StubServer;

public class PeriodJobsTest extends AppTest {

    /** The period detail screen as Skip.toProduct opens it. */
    private static ProductDetailsActivity open(int id) {
        // Type 1 with the period id is how the detail is started; the screen loads asynchronously,
        // so the helper waits for the "总计" totals before returning.
        ProductDetailsActivity d = launch(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("type", 1).putExtra("id", id));
        waitUntil("the detail", () -> texts(d).contains("总计"));
        return d;
    }

    /** Scrolls the detail down to its records and past-draws rows. */
    private static String rows(ProductDetailsActivity d) {
        ((RecyclerView) d.findViewById(R.id.recycler_view)).scrollBy(0, 5000);
        // Rows scrolled into view are bound only after the looper settles, so texts would miss
        // them without this.
        settle();
        return texts(d);
    }

    private static void assertShows(String shown, String... parts) {
        // The message names both the missing part and the whole text so a failure shows what the
        // screen held.
        for (String p : parts) assertTrue("missing " + p + " in " + shown, shown.contains(p));
    }

    private static int heart(Activity a) {
        // Returns the resource id the heart drawable was created from, which the collect test
        // compares with R.mipmap ids.
        return shadowOf(((ImageView) a.findViewById(R.id.ivCollection)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 29: a period detail with its figures, status message, the newest two records and the past draws. */
    @Test
    public void viewPeriodDetail() {
        login(USER1);
        // USER1 joins period 2 with 3 shares before the detail opens, giving the newest record
        // below.
        Steps.join(2, 3);
        ProductDetailsActivity d = open(2);
        // 25 joined of 60 shares is 41.67 %, shown as 41%, with 35 left; being over 30 %, the draw
        // is started.
        assertShows(texts(d), "智能手机 8G+128G", "100 | 金币/份", "3999", "第2期", "总计60份  总计6000金币", "41%", "已参与25", "剩余35",
                "开奖倒计时", "当前参与人数已超过30%，开奖已启动确认", "距开奖还剩", "立即参与");
        String rows = rows(d);
        assertShows(rows, "参与记录", "用户139****0001购买 3 份", "用户139****0003购买 12 份", "往期揭晓", "第1期", "参与人次：");
        // Only the newest two records are shown on the detail, so an older record buying 10 shares
        // must not appear.
        assertFalse(rows.contains("购买 10"));
    }

    /** Job 58: the page views are reported; the period shows in browsing history. */
    @Test
    public void pageViewReports() {
        login(USER1);
        open(5);
        open(12);
        String history = texts(launch(BrowseHisActivity.class));
        // indexOf gives -1 for a missing title, so the second condition keeps the ordering check
        // from passing when 白酒 500ml is absent.
        assertTrue(history, history.indexOf("白酒 500ml") < history.indexOf("空气净化器") && history.indexOf("白酒 500ml") >= 0);
    }

    /** Job 30: a join and a draw on the server change the open screen without a refresh. */
    @Test
    public void liveUpdates() {
        login(USER1);
        ProductDetailsActivity d = open(12);
        // Period 12 starts at 4 of 40 shares, i.e. 10 % and below the 30 % rule.
        assertShows(texts(d), "10%", "已参与4", "剩余36", "未达到30%");
        Steps.join(12, 10);
        // 10 more shares give 14 of 40 = 35 %, which arrives by push while the screen stays open.
        waitUntil("the pushed join", () -> texts(d).contains("35%"));
        assertShows(texts(d), "已参与14", "剩余26", "已超过30%");
        StubServer.draw(12, false);
        waitUntil("the pushed draw", () -> texts(d).contains("已开奖"));
        // The winning code must be one of the 14 sold codes: 10000001 to 10000014, as the group
        // (0[1-9]|1[0-4]) matches.
        assertTrue(texts(d), texts(d).matches(".*中奖码 \\| 100000(0[1-9]|1[0-4]) .*"));
    }

    /** Job 31: when the countdown ends the detail reloads, with the winning code and the records made meanwhile. */
    @Test
    public void refreshAtDrawTime() {
        login("13900000002");
        ProductDetailsActivity d = open(5);
        Steps.join(5, 2);
        // The server is advanced by 50 so the period is drawn; the push shows the code while the
        // records still lack the new join.
        StubServer.advance(50);
        waitUntil("the pushed draw", () -> texts(d).contains("中奖码"));
        assertFalse(rows(d).contains("购买 2 份"));
        // Running 50 seconds of the main looper lets the screen's countdown end, which triggers
        // the reload that brings in the join made meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        waitUntil("the reload", () -> rows(d).contains("用户139****0002购买 2 份"));
    }

    /** Job 32: the heart toggles and the period enters and leaves My collection; logged out gives a toast. */
    @Test
    public void collectPeriod() {
        ProductDetailsActivity d = open(2);
        tap(d, R.id.layoutShoucang);
        // Logged out, the heart tap only shows the login toast and stays on the detail.
        assertEquals("请登录", toast());
        login(USER1);
        click(d, R.id.layoutShoucang);
        // After login the heart shows the collected drawable, and the period appears in My
        // collection.
        assertEquals(R.mipmap.iv_collectioned, heart(d));
        assertTrue(texts(launch(MyCollectionActivity.class)).contains("智能手机 8G+128G"));
        click(d, R.id.layoutShoucang);
        assertEquals(R.mipmap.love, heart(d));
        assertFalse(texts(launch(MyCollectionActivity.class)).contains("智能手机 8G+128G"));
    }

    /** Job 33: join with coins: live cost, "购买成功", both screens close, the records tab shows it, the balance drops. */
    @Test
    public void joinWithCoins() {
        login(USER1);
        ProductDetailsActivity d = open(4);
        tap(d, R.id.layoutSubmit);
        SubmitActivity s = follow(d, SubmitActivity.class);
        // The balance loads asynchronously; it is read as the number before the space in text of
        // the form "N 金币".
        waitUntil("the balance", () -> text(s, R.id.tvAccountJInbi).endsWith("金币"));
        int balance = Integer.parseInt(text(s, R.id.tvAccountJInbi).split(" ")[0]);
        // The default quantity is 20 shares at 100 coins, so the cost starts at 2000 and becomes
        // 500 for 5 shares.
        assertEquals("2000 金币", text(s, R.id.tvPayAccount));
        type(s, R.id.et_buy_number, "5");
        assertEquals("500 金币", text(s, R.id.tvPayAccount));
        click(s, R.id.tvSubmit);
        waitUntil("the join", s::isFinishing);
        assertEquals("购买成功", toast());
        returnResult(d, s);
        assertTrue(d.isFinishing());
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.layout_record);
        waitUntil("my records", () -> texts(main).contains("折叠屏手机 12G+256G | 第2期"));
        assertShows(texts(main), "已参与11");
        // A new submit screen from the same intent reloads the balance, which must have dropped by
        // the 500 coins paid.
        SubmitActivity again = launch(SubmitActivity.class, s.getIntent());
        waitUntil("the balance", () -> text(again, R.id.tvAccountJInbi).equals((balance - 500) + " 金币"));
    }

    /** The checks before joining, in order: quantity, login (then the detail reloads), the cap, coins, the server's rules. */
    @Test
    public void joinChecks() {
        ProductDetailsActivity d = open(4);
        // An empty quantity is refused before the login check, so this toast appears even while
        // logged out.
        type(d, R.id.et_buy_number, "");
        tap(d, R.id.layoutSubmit);
        assertEquals("选择数量不能为空", toast());
        type(d, R.id.et_buy_number, "3");
        tap(d, R.id.layoutSubmit);
        LoginActivity login = follow(d, LoginActivity.class);
        type(login, R.id.login_mobile_number_edit, "13900000008");
        click(login, R.id.login_verification_code_txt);
        waitUntil("SMS code", () -> StubServer.lastCode("13900000008") != null);
        type(login, R.id.login_verification_code_edit, StubServer.lastCode("13900000008"));
        click(login, R.id.login_btn);
        waitUntil("login", login::isFinishing);
        returnResult(d, login);
        // After login the detail reloads and resets the quantity to 20, which is also the cap the
        // plus button hits.
        waitUntil("the reload", () -> text(d, R.id.et_buy_number).equals("20"));
        tap(d, R.id.iv_plus);
        assertEquals("最多可购买20", toast());
        tap(d, R.id.layoutSubmit);
        SubmitActivity s = follow(d, SubmitActivity.class);
        waitUntil("the balance", () -> text(s, R.id.tvAccountJInbi).equals("0 金币"));
        tap(s, R.id.tvSubmit);
        // The new user has 0 coins, so the submit screen refuses before contacting the server.
        assertEquals("当前金币不足", toast());
        StubServer.credit("13900000008", 5000);
        SubmitActivity s2 = launch(SubmitActivity.class, s.getIntent());
        waitUntil("the balance", () -> text(s2, R.id.tvAccountJInbi).equals("5000 金币"));
        // Both quantities cost far more than 5000 coins (30000000 shares are 3000000000 coins),
        // and the first does not even fit an int; each is refused with the coin toast.
        for (String over : new String[] {"99999999999", "30000000"}) {
            type(s2, R.id.et_buy_number, over);
            click(s2, R.id.tvSubmit);
            assertEquals("当前金币不足", toast());
        }
        // 25 shares cost 2500 coins, within the balance, so the client checks pass and the
        // server's per-join limit of 20 refuses it; the screen stays open.
        type(s2, R.id.et_buy_number, "25");
        click(s2, R.id.tvSubmit);
        waitUntil("the refusal", () -> "每次最多购买20份".equals(toast()));
        assertFalse(s2.isFinishing());
    }

    /** Job 34: all 11 records of the period under its header, grouped by date, the 11th through load more. */
    @Test
    public void allRecordsOfPeriod() {
        login(USER1);
        // Nine single-share joins take period 2 from 22 to 31 joined, 29 left of 60, i.e. 51 %.
        for (int i = 0; i < 9; i++) Steps.join(2, 1);
        ProductDetailsActivity d = open(2);
        rows(d);
        // The "all" button under the records row opens the full list.
        d.findViewById(R.id.item2).findViewById(R.id.tvSubmitAll).performClick();
        DetailsAllHisActivity all = follow(d, DetailsAllHisActivity.class);
        waitUntil("the records", () -> texts(all).contains("购买"));
        String shown = texts(all);
        assertShows(shown, "参与记录", "第2期", "已参与31", "剩余29", "未开奖", "51%", "用户139****0001购买 1 份", "用户139****0003购买 12 份", "127.0.0.1");
        // Records are grouped under a date header with each row carrying a time, which the pattern
        // checks in that order.
        assertTrue(shown, shown.matches(".*\\| \\d{4}-\\d\\d-\\d\\d \\| .*\\| \\d\\d:\\d\\d:\\d\\d \\| .*"));
        RecyclerView list = all.findViewById(R.id.recyclerview_homepage);
        // The list is scrolled again on each retry, so load more is triggered until the 11th
        // record arrives.
        waitUntil("the 11th record", () -> {
            list.scrollBy(0, 10000);
            return texts(all).contains("用户139****0001购买 10 份");
        });
    }

    /** Job 35: the 11 past draws of the series with their status and winning code, the 11th through load more. */
    @Test
    public void pastDrawsOfSeries() {
        // Period 2 is drawn with false, and periods 13 to 21 with true, so the series has past
        // draws in both kinds before period 22 is opened.
        StubServer.draw(2, false);
        for (int id = 13; id < 22; id++) StubServer.draw(id, true);
        ProductDetailsActivity d = open(22);
        rows(d);
        ((View) d.findViewById(R.id.recyclerView_item3).getParent()).findViewById(R.id.tvSubmitAll).performClick();
        DetailsHisUnlveActivity past = follow(d, DetailsHisUnlveActivity.class);
        RecyclerView list = past.findViewById(R.id.recyclerview_homepage);
        // The past-draws list loads a first page and then more, so the wait is on all 11 rows,
        // read through LotteryScreens.rows.
        waitUntil("the past draws", () -> LotteryScreens.rows(list).size() == 11);
        String shown = String.join("", LotteryScreens.rows(list));
        // Both the second and the first period of the series must show their status and a winning
        // number.
        assertTrue(shown, shown.matches(".*第2期 \\| 未中奖 \\| .*中奖号 \\| 100000\\d\\d .*第1期 \\| 未中奖 \\| .*中奖号 \\| 100000\\d\\d .*"));
    }

    /** The status message follows the 30 % rule and the draw outcome; drawn or failed periods cannot be bought; a drawn code shows without the live socket. */
    @Test
    public void statusRules() throws Exception {
        // Period 4 at 8 % is under the 30 % rule, so the message promises a double refund and
        // joining is still offered.
        assertShows(texts(open(4)), "8%", "当前参与人数未达到30%，开奖未启动，如开奖时间结束将返还双倍金币。", "立即参与");
        ProductDetailsActivity failed = open(3);
        assertShows(texts(failed), "开奖失败");
        // A failed period cannot be bought, so the join button's text is absent.
        assertFalse(texts(failed).contains("立即参与"));
        // The private static socket of StubServer is reached by reflection and stopped, so nothing
        // is pushed to the screen.
        Field socket = StubServer.class.getDeclaredField("socket");
        socket.setAccessible(true);
        ((WebSocketServer) socket.get(null)).stop();
        try {
            // With no socket, the drawn code of period 1 must come from the detail's own load.
            ProductDetailsActivity drawn = open(1);
            assertTrue(texts(drawn), texts(drawn).matches(".*中奖码 \\| 100000\\d\\d .*"));
            assertShows(texts(drawn), "已开奖");
            assertFalse(texts(drawn).contains("立即参与"));
        } finally {
            // The whole stub is restarted in finally, so later tests get a working socket even
            // when an assertion fails.
            StubServer.stop();
            StubServer.start();
        }
    }
}
