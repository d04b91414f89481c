/*
 * Robolectric tests that drive the app's shop screens: the home goods grid, the banners, goods
 * detail, collecting, category tiles and sorting. Each test launches real activities through the
 * AppTest helpers, taps views, then waits until the screen's text matches the stub server's data.
 * Most checks read order from one flattened string of the screen's texts: before compares
 * positions in it, and tapRow finds a row by a piece of its text. The h2000dp qualifier gives a
 * 2000dp tall screen, so a RecyclerView lays out more of its rows as child views that tapRow and
 * the text checks can reach.
 */
package com.bridelix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.ProductDetailsActivity;
import com.bridelix.cloud.activity.ProductGoodsDetailsActivity;
import com.bridelix.cloud.activity.SerachShopActivity;
import com.bridelix.cloud.activity.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h2000dp")
public class ShopJobsTest extends AppTest {

    /** Taps the row of a shown list that shows the given text. */
    static void tapRow(Activity activity, String text) {
        // The list is found by text first, then its rows are scanned in child order; only laid-out
        // rows are children, so a row off screen cannot be tapped. If no visible list shows the
        // text, list returns null and the loop throws a NullPointerException, ending the test. If
        // a list matches but no single row holds the text, nothing is tapped.
        RecyclerView list = list(activity.getWindow().getDecorView(), text);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A substring match, so "电饭煲" also picks the row showing "电饭煲 4L"; the first matching
            // row wins.
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                // Idling the main looper runs the tasks the click posted to the main thread before
                // the caller checks the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /**
     * Depth-first search in child order that skips any subtree that is not VISIBLE, so lists on
     * hidden tabs or GONE pages never match; an outer list is returned before any list nested in
     * it.
     */
    private static RecyclerView list(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView && texts(view).contains(text)) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) view).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Taps the banner page in view. */
    private static void tapBanner(ViewPager pager) {
        // A page is in view when its left edge equals the pager's scroll offset: with pages w
        // pixels wide, the page laid out at left w is shown when scrollX is w. Off-screen pages
        // are kept as children too, which is why the edge test is needed.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
    }

    /**
     * Both indexOf calls take the first occurrence; a missing first gives false, and a missing
     * second also gives false because its -1 is below any index. Example: in "抽纸 | 充电宝", "抽纸" is
     * at 0 and "充电宝" at 5, so the result is true.
     */
    private static boolean before(String shown, String first, String second) {
        return shown.indexOf(first) >= 0 && shown.indexOf(first) < shown.indexOf(second);
    }

    /**
     * Opens the goods detail screen straight from an Intent carrying the goods id as the int extra
     * "id", without going through the home grid.
     */
    static ProductGoodsDetailsActivity goods(int id) {
        return launch(ProductGoodsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductGoodsDetailsActivity.class).putExtra("id", id));
    }

    /**
     * Robolectric's shadow records the resource id a drawable was created from, so the heart's
     * state is read as R.mipmap.love or R.mipmap.iv_collectioned rather than by comparing images.
     */
    private static int heart(Activity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.ivCollection)).getDrawable()).getCreatedFromResId();
    }

    /** Job 11: the banner and the hot goods grid (on sale only, by price), and pull to refresh reloads them. */
    @Test
    public void browseHomeGoods() {
        MainActivity main = launch(MainActivity.class);
        // Waits for the dearest goods, the last expected tile, so the snapshot below holds the
        // full grid.
        waitUntil("goods", () -> texts(main).contains("电饭煲"));
        String shown = texts(main);
        // The grid must follow the 热门商品 heading with the goods in rising price, from 49.9 up to
        // 299; the message prints the whole text on failure.
        assertTrue(shown, shown.startsWith("热门商品 | 抽纸 24包 | ¥49.9 | 充电宝 20000mAh | ¥99 | 电热水壶 | ¥129 | 蓝牙耳机 | ¥199 | 电饭煲 4L | ¥299 | "));
        assertFalse(shown.contains("保温杯"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());
        SmartRefreshLayout refresh = main.findViewById(R.id.home_refresh_layout);
        // autoRefresh starts the same reload a pull gesture would; isRefreshing turning false
        // means the reload finished, and the grid must come back in the same order.
        refresh.autoRefresh();
        waitUntil("refresh closes", () -> !refresh.isRefreshing());
        assertTrue(texts(main).startsWith("热门商品 | 抽纸 24包 | ¥49.9 | "));
    }

    /** Job 12: a type 2 banner opens its period, a type 1 banner its web page. */
    @Test
    public void openBanner() {
        MainActivity main = launch(MainActivity.class);
        // The cast relies on the pager being the banner view's first child.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Pages exist only after the banner data has arrived.
        waitUntil("banner", () -> pager.getChildCount() > 0);
        tapBanner(pager);
        // getNextStartedActivity consumes the recorded start, so the second banner tap below reads
        // only its own Intent.
        Intent period = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), period.getComponent().getClassName());
        assertEquals(1, period.getIntExtra("id", 0));
        // Jumping without smooth scroll moves scrollX to the next page at once after settle lays
        // the pager out, so tapBanner's edge test picks the second page.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        settle();
        tapBanner(pager);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").endsWith("/files/rule.html"));
    }

    /** Job 13: a goods tile opens its detail: title, price, "1/n" carousel, detail text. */
    @Test
    public void viewGoodsDetail() {
        MainActivity main = launch(MainActivity.class);
        waitUntil("goods", () -> texts(main).contains("蓝牙耳机"));
        tapRow(main, "蓝牙耳机");
        ProductGoodsDetailsActivity detail = follow(main, ProductGoodsDetailsActivity.class);
        waitUntil("detail", () -> texts(detail).contains("蓝牙耳机"));
        String shown = texts(detail);
        // "1/2" means the first of two images is in view.
        assertTrue(shown, shown.contains("1/2") && shown.contains("¥199") && shown.contains("主动降噪，续航24小时。"));
        ViewPager pager = (ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        // A smooth scroll here, so settle must run the animation before the indicator can read
        // "2/2".
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        settle();
        assertTrue(texts(detail).contains("2/2"));
    }

    /** Job 14: logged out the heart asks to log in; logged in it collects and uncollects, as the server keeps it. */
    @Test
    public void collectGoods() {
        ProductGoodsDetailsActivity detail = goods(5002);
        // Clicked before any login, so the only expected reply is the login toast.
        detail.findViewById(R.id.layoutShoucang).performClick();
        assertEquals("请登录", toast());
        login("13900000001");
        // A new screen after login, so the heart is loaded for the logged-in user.
        ProductGoodsDetailsActivity mine = goods(5002);
        assertEquals(R.mipmap.love, heart(mine));
        tap(mine, R.id.layoutShoucang);
        waitUntil("collected", () -> heart(mine) == R.mipmap.iv_collectioned);
        // Each fresh screen reads the collection state again, so matching hearts show the change
        // was stored on the server, not only drawn.
        ProductGoodsDetailsActivity again = goods(5002);
        assertEquals(R.mipmap.iv_collectioned, heart(again));
        tap(again, R.id.layoutShoucang);
        waitUntil("uncollected", () -> heart(again) == R.mipmap.love);
        assertEquals(R.mipmap.love, heart(goods(5002)));
    }

    /** Job 13's rules: an unknown goods is told by the server; plus counts from empty, minus stops at 0, other text is left. */
    @Test
    public void goodsDetailRules() {
        // 9999 has no goods on the stub server; the server's message must reach the user as a
        // toast.
        goods(9999);
        assertEquals("商品不存在", toast());
        ProductGoodsDetailsActivity detail = goods(5003);
        // Trace: empty text plus one gives 1, minus gives 0, and minus again must stay 0 rather
        // than go to -1.
        type(detail, R.id.et_buy_number, "");
        tap(detail, R.id.iv_plus);
        tap(detail, R.id.iv_reduce);
        tap(detail, R.id.iv_reduce);
        assertEquals("0", ((EditText) detail.findViewById(R.id.et_buy_number)).getText().toString());
        // Text that is not a number must be left as typed when plus is pressed.
        type(detail, R.id.et_buy_number, "a");
        tap(detail, R.id.iv_plus);
        assertEquals("a", ((EditText) detail.findViewById(R.id.et_buy_number)).getText().toString());
    }

    /** Job 16: in shop mode the goods tab shows the category tiles; a tile opens its goods. */
    @Test
    public void browseShopCategories() {
        // Saved before the launch so the main screen starts in shop mode; the check that 夺宝 is
        // missing depends on it.
        MyApplication.instance.getUserConfigSHP().saveIntParam("openprize", 1);
        MainActivity main = launch(MainActivity.class);
        assertFalse(texts(main).contains("夺宝"));
        tap(main, R.id.layout_shops_goods);
        waitUntil("tiles", () -> texts(main).contains("生活"));
        // The tiles must appear in this order, in the " | " joined form of texts.
        assertTrue(texts(main), texts(main).contains("数码 | 家电 | 生活"));
        tapRow(main, "家电");
        SerachShopActivity category = follow(main, SerachShopActivity.class);
        waitUntil("goods", () -> texts(category).contains("电饭煲"));
        // The 家电 category must hold 电热水壶 (¥129) before 电饭煲 (¥299) and leave out 蓝牙耳机.
        assertTrue(before(texts(category), "电热水壶", "电饭煲") && !texts(category).contains("蓝牙耳机"));
    }

    /** Job 17: the sort boxes reorder a category's goods: price up, oldest first, newest first, price down. */
    @Test
    public void sortCategoryGoods() {
        // Category 1 is opened straight, holding 充电宝 (¥99) and 蓝牙耳机 (¥199); the default order puts
        // the cheaper first.
        SerachShopActivity list = launch(SerachShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SerachShopActivity.class).putExtra("id", 1));
        waitUntil("goods", () -> texts(list).contains("蓝牙耳机"));
        assertTrue(before(texts(list), "充电宝", "蓝牙耳机"));
        // The same box toggles: the first tap gives oldest first, the second newest first, so each
        // wait checks one state.
        tap(list, R.id.checkButton2);
        waitUntil("oldest first", () -> before(texts(list), "蓝牙耳机", "充电宝"));
        tap(list, R.id.checkButton2);
        waitUntil("newest first", () -> before(texts(list), "充电宝", "蓝牙耳机"));
        click(list, R.id.checkButton1);
        tap(list, R.id.checkButton1);
        waitUntil("price down", () -> before(texts(list), "蓝牙耳机", "充电宝"));
    }
}
