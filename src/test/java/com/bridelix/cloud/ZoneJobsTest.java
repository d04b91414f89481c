/*
 * Tests of the three lottery zones opened from the home dashboard tiles. Each checks the zone's
 * banner, the order of its period grid, whether the customer service row and the winners ticker
 * show, and what tapping them does. The zone helper opens a zone from the lottery tab and returns
 * only once the grid holds the expected number of items and the banner is visible, so each test
 * starts on a loaded screen.
 */
package com.bridelix.cloud;

import static com.bridelix.cloud.LotteryScreens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.cloud.activity.ChartergoodsActivity;
import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.MineWishActivity;
import com.bridelix.cloud.activity.SelectionGateActivity;
import com.bridelix.cloud.fragment.HomePageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

import stubserver.StubServer;

public class ZoneJobsTest extends AppTest {

    /** Opens a zone from its dashboard tile and waits for its banner and grid. */
    private static <A extends Activity> A zone(int tile, Class<A> type, int periods) {
        MainActivity main = lotteryTab();
        tap(page(main, HomePageFragment.class).getView(), tile);
        A zone = follow(main, type);
        RecyclerView grid = zone.findViewById(R.id.recyclerview_homepage);
        // The count is one more than the periods, the extra item being the header row, so a zone
        // with 3 periods waits for 4 items.
        waitUntil("the zone", () -> grid.getAdapter().getItemCount() == 1 + periods
                && zone.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        return zone;
    }

    private static int shown(Activity zone, int id) {
        return zone.findViewById(id).getVisibility();
    }

    /** Job 26: banner, service row and the charter periods, dearest first; the row asks for the service id. */
    @Test
    public void charterZone() {
        ChartergoodsActivity zone = zone(R.id.rltBaoyuan, ChartergoodsActivity.class, 3);
        RecyclerView grid = zone.findViewById(R.id.recyclerview_homepage);
        List<String> rows = rows(grid);
        assertTrue(rows.get(0), rows.get(0).contains("折叠屏手机 12G+256G | 第2期 | 8% | 已参与6 | 剩余64"));
        assertTrue(rows.get(1).contains("平板电脑 10.9英寸 | 第2期"));
        assertTrue(rows.get(2).contains("修护精华液 50ml | 第2期"));
        assertTrue(texts(zone).startsWith("超值包圆 | 超值包圆 | 如有疑问，请联系客服 | "));
        assertEquals(View.GONE, shown(zone, R.id.rltMarqueeView));
        tap(zone, R.id.rltLinkKf);
        // The service id shows in a dialog, read through dialogTexts rather than the screen's own
        // texts.
        waitUntil("the service id", () -> dialogTexts(zone).contains("lucky_kefu01"));
        row(grid, "折叠屏手机").performClick();
        Intent detail = started(zone);
        assertEquals("ProductDetailsActivity", target(detail));
        // The row opens the period detail with 4 in its int extra "id".
        assertEquals(4, detail.getIntExtra("id", 0));
    }

    /** Job 27: banner, the winners and two 新人福利 periods, cheapest first; no service row; a pull shows each winner once. */
    @Test
    public void selectionGateZone() {
        SelectionGateActivity zone = zone(R.id.rltOneEighth, SelectionGateActivity.class, 2);
        assertEquals(asList("东北大米 10kg", "空气净化器"), titles(zone.findViewById(R.id.recyclerview_homepage)));
        // Winners show with masked phone numbers: 139, four asterisks, 000, then 1 or 3.
        waitUntil("the winners", () -> texts(zone).matches(".*恭喜用户139\\*{4}000[13]获得大奖.*"));
        assertEquals(View.GONE, shown(zone, R.id.tv_zhongjiang));
        assertEquals(View.GONE, shown(zone, R.id.rltLinkKf));
        ViewGroup ticker = zone.findViewById(R.id.marqueeView);
        int winners = ticker.getChildCount();
        // Changes the stub server's data before the pull; the wait below expects exactly one new
        // winner from it.
        StubServer.draw(5, false);
        ((SmartRefreshLayout) zone.findViewById(R.id.home_refresh_layout)).autoRefresh();
        // Exactly one more ticker child shows that the refresh adds the new winner without
        // repeating the old ones.
        waitUntil("each winner once, the new one too", () -> ticker.getChildCount() == winners + 1);
    }

    /** Job 28: banner, service row and the wish periods, dearest first; no winners. */
    @Test
    public void mineWishZone() {
        MineWishActivity zone = zone(R.id.rltMinexinyuan, MineWishActivity.class, 3);
        assertEquals(asList("高速电吹风", "白酒 500ml", "修护精华液 50ml"), titles(zone.findViewById(R.id.recyclerview_homepage)));
        assertTrue(texts(zone).startsWith("我的心愿 | 如有疑问，请联系客服 | "));
        // No winners ticker in this zone, unlike the selection gate zone.
        assertEquals(View.GONE, shown(zone, R.id.rltMarqueeView));
    }
}
