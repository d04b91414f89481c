/*
 * Robolectric tests of the lottery tab: the dashboard, its tiles, the draw-interval chips and
 * their strip, the all-periods grid with category and sort, and the latest draws. LotteryScreens
 * opens the tab, finds each sub-page, and renders every adapter row to text joined by " | ", so
 * most checks compare titles or whole rows against the stub server's data. StubServer.advance and
 * StubServer.draw move the server's clock and draws; idling the main looper runs the countdowns
 * and reloads without waiting.
 */
package com.bridelix.cloud;

import static com.bridelix.cloud.LotteryScreens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.fragment.GoodsPageFragment;
import com.bridelix.cloud.fragment.HomePageFragment;
import com.bridelix.cloud.fragment.UnveilePageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import stubserver.StubServer;

public class LotteryHomeJobsTest extends AppTest {

    /**
     * Matches the winners text anywhere in the page: a user number with four masked digits, ending
     * in 0001 or 0003.
     */
    private static final String WINNER = ".*恭喜用户139\\*{4}000[13]获得大奖.*";

    /** Job 21: banner, winners, hot and high-price grids, the first interval chip with its periods and countdown. */
    @Test
    public void lotteryDashboard() {
        // lotteryTab returns only once the strip under the chips has rows.
        MainActivity main = lotteryTab();
        View home = page(main, HomePageFragment.class).getView();
        waitUntil("the winners", () -> texts(home).matches(WINNER));
        // With winners loaded, the tv_zhongjiang view stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.tv_zhongjiang).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner).getVisibility());
        // The hot grid must list exactly these six periods, in this order.
        assertEquals(asList("空气净化器", "修护精华液 50ml", "高速电吹风", "折叠屏手机 12G+256G", "智能手机 8G+128G", "平板电脑 10.9英寸"),
                titles(home.findViewById(R.id.recyclerView)));
        assertEquals(asList("高速电吹风", "智能手机 8G+128G", "平板电脑 10.9英寸", "折叠屏手机 12G+256G"),
                titles(home.findViewById(R.id.recyclerViewMaxGoods)));
        RecyclerView chips = home.findViewById(R.id.recyclerView3);
        // The selected chip's label is white and the others are gray; the first interval starts
        // selected.
        assertEquals(main.getColor(R.color.really_white), textColor(row(chips, "1分钟")));
        assertEquals(main.getColor(R.color.color_A7A7A7), textColor(row(chips, "3分钟")));
        // The seconds pattern accepts 00:00:30 to 00:00:49, leaving room for the time earlier
        // steps have taken; the row then gives title, period, progress, joined count and remaining
        // count.
        assertTrue(texts(home.findViewById(R.id.recyclerView4)).matches("00:00:[34]\\d \\| 空气净化器 \\| 第1期 \\| 44% \\| 已参与40 \\| 剩余50 \\| "));
    }

    /** The tiles: zones, rules pages, and the account and records tiles that need a login. */
    @Test
    public void dashboardTiles() {
        MainActivity main = lotteryTab();
        View home = page(main, HomePageFragment.class).getView();
        tap(home, R.id.rltBaoyuan);
        // Each tile starts a screen; target strips the package, leaving the simple class name.
        assertEquals("ChartergoodsActivity", target(started(main)));
        tap(home, R.id.rltOneEighth);
        assertEquals("SelectionGateActivity", target(started(main)));
        tap(home, R.id.rltMinexinyuan);
        assertEquals("MineWishActivity", target(started(main)));
        tap(home, R.id.layoutPrized);
        Intent web = started(main);
        assertEquals("WebViewActivity", target(web));
        // The rules tile opens the web screen and passes its title in the "wbeTitle" extra.
        assertEquals("开奖规则", web.getStringExtra("wbeTitle"));
        tap(home, R.id.layoutAccount);
        assertEquals("请先登录", toast());
        tap(home, R.id.layout_canyu);
        assertEquals("请先登录", toast());
        // Signed out, the account and records tiles only toast, so nothing was started.
        assertNull(started(main));
        assertEquals(main.getColor(R.color.red2_text), ((TextView) main.findViewById(R.id.tv_homepage)).getCurrentTextColor());
        // rltAccount starts no screen; it switches the bottom bar to the reward tab, whose label
        // turns red.
        tap(home, R.id.rltAccount);
        assertEquals(main.getColor(R.color.red2_text), ((TextView) main.findViewById(R.id.tv_reward)).getCurrentTextColor());

        login("13900000001");
        // The home tab is opened again, since the rltAccount tap moved the bottom bar to the
        // reward tab.
        tap(main, R.id.layout_homepage);
        tap(home, R.id.layoutAccount);
        assertEquals("MyAccountActivity", target(started(main)));
        tap(home, R.id.layout_canyu);
        // Signed in, the records tile switches to the records tab instead of starting a screen.
        assertEquals(main.getColor(R.color.red2_text), ((TextView) main.findViewById(R.id.tv_record)).getCurrentTextColor());
    }

    /** Job 22: another chip turns red and the strip shows that interval's periods, cheapest first. */
    @Test
    public void filterByDrawInterval() {
        MainActivity main = lotteryTab();
        RecyclerView chips = list(main, HomePageFragment.class, R.id.recyclerView3);
        RecyclerView strip = list(main, HomePageFragment.class, R.id.recyclerView4);
        row(chips, "5分钟").performClick();
        // The five-minute interval has two open periods in the stub data; waiting on the count
        // makes sure the reload has landed.
        waitUntil("the 5-minute periods", () -> strip.getAdapter().getItemCount() == 2);
        assertEquals(main.getColor(R.color.really_white), textColor(row(chips, "5分钟")));
        assertEquals(main.getColor(R.color.color_A7A7A7), textColor(row(chips, "1分钟")));
        List<String> rows = rows(strip);
        // The first row's countdown must read between 2:00 and 2:59, and the second row's between
        // 3:00 and 4:59.
        assertTrue(rows.get(0), rows.get(0).matches("00:02:\\d\\d \\| 修护精华液 50ml \\| 第2期 \\| 0% \\| 已参与0 \\| 剩余54 \\| "));
        assertTrue(rows.get(1), rows.get(1).matches("00:0[34]:\\d\\d \\| 高速电吹风 \\| 第1期 \\| 5% \\| 已参与3 \\| 剩余57 \\| "));
    }

    /** When a strip countdown ends, the strip reloads two seconds later and shows the next period. */
    @Test
    public void intervalStripReloadsAfterCountdown() {
        MainActivity main = lotteryTab();
        RecyclerView strip = list(main, HomePageFragment.class, R.id.recyclerView4);
        // The server clock and the looper clock advance by the same 50 seconds, so the first
        // period's countdown ends on both sides and the delayed reload can run.
        StubServer.advance(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        // After the reload the strip shows period 2 of the same product, with nobody joined yet
        // and under two minutes to go.
        waitUntil("the next period and its countdown", () -> texts(strip).matches("00:0[01]:\\d\\d \\| 空气净化器 \\| 第2期 \\| 0% \\| 已参与0 \\| 剩余90 \\| "));
    }

    /** Job 23: a category chip filters the grid and a second tap clears it; the sort boxes set type and order and show it by their arrows. */
    @Test
    public void allPeriodsByCategoryAndSort() {
        MainActivity main = lotteryTab();
        // Sub-tab 1 is the all-periods page.
        View goods = subTab(main, 1, GoodsPageFragment.class);
        RecyclerView grid = goods.findViewById(R.id.recyclerview_homepage);
        RecyclerView chips = goods.findViewById(R.id.recyclerView);
        // The default order, by progress, in which the grid returns after the category filter is
        // cleared.
        List<String> byProgress = asList("空气净化器", "智能手机 8G+128G", "白酒 500ml", "折叠屏手机 12G+256G", "高速电吹风",
                "平板电脑 10.9英寸", "东北大米 10kg", "修护精华液 50ml");
        waitUntil("all periods", () -> titles(grid).equals(byProgress));
        assertTrue(rows(grid).get(0).startsWith("空气净化器 | 第1期 | 44% | 已参与40 | 剩余50"));

        // The first tap filters the grid to the category's three periods and turns the chip white.
        row(chips, "数码电子").performClick();
        waitUntil("the category", () -> titles(grid).equals(asList("智能手机 8G+128G", "折叠屏手机 12G+256G", "平板电脑 10.9英寸")));
        assertEquals(main.getColor(R.color.really_white), textColor(row(chips, "数码电子")));
        // A second tap on the same chip clears the filter, restoring the full list and the gray
        // label.
        row(chips, "数码电子").performClick();
        waitUntil("no category", () -> titles(grid).equals(byProgress));
        assertEquals(main.getColor(R.color.color_A7A7A7), textColor(row(chips, "数码电子")));

        // By default only the first sort box shows the up arrow; the other two show the neutral
        // arrow.
        assertEquals(asList(R.mipmap.up, R.mipmap.select_product, R.mipmap.select_product), arrows(goods));
        tap(goods, R.id.checkButton3);
        // The first tap on the price box sorts in ascending order; the dearest of the eight rows
        // is then last, at index 7.
        waitUntil("cheapest first", () -> titles(grid).get(0).equals("东北大米 10kg"));
        assertEquals("折叠屏手机 12G+256G", titles(grid).get(7));
        assertEquals(asList(R.mipmap.select_product, R.mipmap.select_product, R.mipmap.up), arrows(goods));
        tap(goods, R.id.checkButton3);
        waitUntil("dearest first", () -> titles(grid).get(0).equals("折叠屏手机 12G+256G"));
        // A second tap on the same box reverses the order and swaps its arrow for the
        // select_producted one.
        assertEquals(asList(R.mipmap.select_product, R.mipmap.select_product, R.mipmap.select_producted), arrows(goods));
        tap(goods, R.id.checkButton2);
        // The second sort box orders the grid from the oldest period.
        waitUntil("oldest first", () -> titles(grid).get(0).equals("平板电脑 10.9英寸"));
    }

    /** Job 25: the coming period with its countdown, the latest drawn one with its code, the drawn grid. */
    @Test
    public void latestDraws() {
        MainActivity main = lotteryTab();
        // Sub-tab 2 is the latest-draws page.
        View unveil = subTab(main, 2, UnveilePageFragment.class);
        RecyclerView grid = unveil.findViewById(R.id.recyclerView);
        waitUntil("the draws", () -> grid.getAdapter().getItemCount() == 4);
        assertTrue(texts(unveil.findViewById(R.id.layoutComing)),
                texts(unveil.findViewById(R.id.layoutComing)).matches("空气净化器 \\| 第1期 \\| 已参与40 \\| 00:00:[34]\\d \\| "));
        assertTrue(texts(unveil.findViewById(R.id.layoutLasting)).startsWith("修护精华液 50ml | 第1期 | 参与人次： | 30 | 未参与 | 中奖码： | "));
        int code = Integer.parseInt(((TextView) unveil.findViewById(R.id.tvPrizeCode)).getText().toString());
        // The card shows 30 joins, so the winning code must be one of the 30 codes counted from
        // 10000001, that is 10000001 to 10000030.
        assertTrue(code >= 10000001 && code <= 10000030);
        assertEquals(asList("修护精华液 50ml", "折叠屏手机 12G+256G", "智能手机 8G+128G", "平板电脑 10.9英寸"), titles(grid));
        assertTrue(rows(grid).get(1).contains("未参与 | 参与人次：5 | 中奖号： | "));
        assertTrue(rows(grid).get(3).contains("参与人次：35 | "));

        tap(unveil, R.id.layout_top);
        // The coming card opens the details of the period with id 5.
        assertEquals(5, started(main).getIntExtra("id", 0));
        tap(unveil, R.id.layoutLasting);
        // The latest card opens the details of the period with id 7.
        assertEquals(7, started(main).getIntExtra("id", 0));
        row(grid, "智能手机").performClick();
        Intent detail = started(main);
        assertEquals("UnveileDetailsActivity", target(detail));
        // A grid row opens UnveileDetailsActivity with that period's id in the "id" extra.
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    /** A period drawn the moment it sells out: the latest card tells when it was drawn, not its planned opening. */
    @Test
    public void soldOutPeriodShowsItsDrawTime() {
        login("13900000001");
        // Three calls bring the period to the 30 joins that the latest card then shows, enough to
        // draw it as it sells out.
        for (int i = 0; i < 3; i++) Steps.join(9, 10);
        // Taken after the sell-out, so the shown draw time must not be later; comparing the
        // strings works because this fixed-width pattern sorts in time order.
        String drawn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        View unveil = subTab(lotteryTab(), 2, UnveilePageFragment.class);
        waitUntil("the draw", () -> texts(unveil.findViewById(R.id.layoutLasting)).startsWith("东北大米 10kg | 第1期 | 参与人次： | 30 | 已参与 | "));
        String time = ((TextView) unveil.findViewById(R.id.tvPrizeTime)).getText().toString();
        assertTrue(time, time.compareTo(drawn) <= 0);
    }

    /** The latest card says 已参与 for a member who joined it; pulling up loads the next 12 drawn periods. */
    @Test
    public void latestDrawsJoinedAndLoadMore() {
        login("13900000001");
        // Draws period 5 and the ten periods 13 to 22 on the stub server, so the drawn list grows
        // past one page.
        StubServer.draw(5, false);
        for (int id = 13; id < 23; id++) StubServer.draw(id, true);
        MainActivity main = lotteryTab();
        View unveil = subTab(main, 2, UnveilePageFragment.class);
        RecyclerView grid = unveil.findViewById(R.id.recyclerView);
        // The first page holds 12 drawn periods.
        waitUntil("the first page", () -> grid.getAdapter().getItemCount() == 12);
        // The member signed in here joined period 5, so the latest card shows the joined label.
        assertTrue(texts(unveil.findViewById(R.id.layoutLasting)).startsWith("空气净化器 | 第1期 | 参与人次： | 40 | 已参与 | "));
        assertTrue(texts(unveil.findViewById(R.id.layoutComing)).startsWith("智能手机 8G+128G | 第2期 | 已参与22 | 00:2"));
        ((SmartRefreshLayout) unveil.findViewById(R.id.home_refresh_layout)).autoLoadmore();
        // Loading more adds the remaining three drawn periods, 12 + 3 = 15 rows.
        waitUntil("the next page", () -> grid.getAdapter().getItemCount() == 15);
        List<String> titles = titles(grid);
        assertEquals("空气净化器", titles.get(0));
        assertEquals("平板电脑 10.9英寸", titles.get(14));
        assertTrue(rows(grid).get(10).contains("第1期 | 已参与"));
    }
}
