/*
 * Tests the search screen opened from the lottery tab's goods and unveil sub-pages: server hot
 * words, keyword search, a price tab that flips order when tapped twice, and the empty panel with
 * a copyable service id. Results are checked through LotteryScreens' title and row helpers after
 * polling, since each search replies asynchronously. The tests rely on StubServer adding a
 * logged-in member's keyword to the front of the hot words, so the first search changes what the
 * second screen shows.
 */
package com.bridelix.cloud;

import static com.bridelix.cloud.LotteryScreens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.SerachActivity;
import com.bridelix.cloud.fragment.GoodsPageFragment;
import com.bridelix.cloud.fragment.UnveilePageFragment;

import org.junit.Test;

public class SearchJobsTest extends AppTest {

    /**
     * Only the grid's laid-out children are searched. A match is clicked with its index as both
     * position and id, and no match fails the test.
     */
    private static void tapWord(SerachActivity search, String word) {
        GridView words = search.findViewById(R.id.gridView);
        for (int i = 0; i < words.getChildCount(); i++) {
            // Each hot word cell reads as the word plus the " | " separator that texts() appends.
            if (texts(words.getChildAt(i)).equals(word + " | ")) {
                words.performItemClick(words.getChildAt(i), i, i);
                return;
            }
        }
        fail("no hot word " + word);
    }

    /** Job 24: hot words, a keyword, a sort tab both ways and hot words search periods; a tab keeps the tapped word; a member's keyword becomes a hot word. */
    @Test
    public void searchPeriods() {
        login("13900000002");
        MainActivity main = lotteryTab();
        // Sub-tab 1's search box opens SerachActivity, which follow() picks up from main.
        tap(subTab(main, 1, GoodsPageFragment.class), R.id.fragmentSerach);
        SerachActivity search = follow(main, SerachActivity.class);
        waitUntil("the hot words", () -> texts(search).contains("热门搜索 | 清空 | 手机 | 耳机 | 大米 | 吹风机 | "));
        RecyclerView grid = search.findViewById(R.id.recyclerview_homepage);
        type(search, R.id.et_serach, "电");
        tap(search, R.id.tv_serach);
        // "电" matches these two titles, listed in this order.
        waitUntil("the results", () -> titles(grid).equals(asList("平板电脑 10.9英寸", "高速电吹风")));
        // The hot word panel hides once results show.
        assertEquals(View.GONE, search.findViewById(R.id.layoutSerach).getVisibility());
        assertTrue(rows(grid).get(1).startsWith("高速电吹风 | 第1期 | 5% | 已参与3 | 剩余57"));
        // The first tap on the price tab sorts cheapest first; the second tap reverses the order.
        tap(search, R.id.checkButton3);
        waitUntil("by price", () -> titles(grid).equals(asList("高速电吹风", "平板电脑 10.9英寸")));
        tap(search, R.id.checkButton3);
        waitUntil("by price, dearest first", () -> titles(grid).equals(asList("平板电脑 10.9英寸", "高速电吹风")));
        // Finished so the next search starts on a new screen that reloads the hot words.
        search.finish();

        tap(subTab(main, 2, UnveilePageFragment.class), R.id.fragmentSerach);
        SerachActivity again = follow(main, SerachActivity.class);
        // The keyword searched by member 13900000002 above now leads the hot words.
        waitUntil("the hot words", () -> texts(again).contains("热门搜索 | 清空 | 电 | 手机 | 耳机 | 大米 | 吹风机 | "));
        tapWord(again, "手机");
        RecyclerView found = again.findViewById(R.id.recyclerview_homepage);
        waitUntil("the hot word's results", () -> titles(found).equals(asList("折叠屏手机 12G+256G", "智能手机 8G+128G")));
        tap(again, R.id.checkButton3);
        // The price tab applies to the tapped hot word's results as it does to a typed keyword.
        waitUntil("the hot word by price", () -> titles(found).equals(asList("智能手机 8G+128G", "折叠屏手机 12G+256G")));
        tapWord(again, "大米");
        waitUntil("the second hot word's results", () -> titles(found).equals(asList("东北大米 10kg")));
    }

    /** A blank keyword sends nothing; a keyword without results shows the empty panel with the service id to copy. */
    @Test
    public void blankKeywordAndNoResult() {
        // Launched directly without a login.
        SerachActivity search = launch(SerachActivity.class);
        type(search, R.id.et_serach, "  ");
        click(search, R.id.tv_serach);
        // A blank keyword shows neither the list nor the empty panel, and the hot words remain.
        assertEquals(View.GONE, search.findViewById(R.id.viewList).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rltNoSearchList).getVisibility());
        assertTrue(texts(search).contains("热门搜索 | 清空 | 手机 | "));

        type(search, R.id.et_serach, "冰箱");
        tap(search, R.id.tv_serach);
        waitUntil("the empty panel", () -> search.findViewById(R.id.rltNoSearchList).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.viewList).getVisibility());
        // A keyword with no match shows the empty panel with the service id, while the list stays
        // hidden.
        assertTrue(texts(search).contains("没有找到相关商品，可联系客服 | 客服微信： | lucky_kefu01 | 复制 | "));
        tap(search, R.id.layout_vCode);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lucky_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
