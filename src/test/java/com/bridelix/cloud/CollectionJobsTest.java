/*
 * Drives the collection and browsing-history screens against the stub server: a user logs in,
 * opens period detail screens to collect a period or leave a history entry, then reaches each list
 * through the Mine tab. Rows are found among the RecyclerView's laid-out children. Where a row is
 * tapped, the test reads the intent the list started instead of running the next screen.
 */
package com.bridelix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.cloud.activity.BrowseHisActivity;
import com.bridelix.cloud.activity.MyCollectionActivity;
import com.bridelix.cloud.activity.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CollectionJobsTest extends AppTest {

    /** The period detail as Skip.toProduct opens it. */
    private static ProductDetailsActivity open(int id) {
        // Type 1 plus the period id are the extras this detail screen is launched with. The wait
        // for "总计" holds the test until the period's data is shown, so later clicks act on a
        // loaded screen.
        ProductDetailsActivity d = launch(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("type", 1).putExtra("id", id));
        waitUntil("the detail", () -> texts(d).contains("总计"));
        return d;
    }

    /** The shown row with this text. */
    private static View row(Activity screen, String text) {
        RecyclerView rows = screen.findViewById(R.id.recyclerview_homepage);
        // Only children the RecyclerView has laid out are searched. A row outside them counts as
        // absent and fails the test, with the whole screen's text in the message.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(screen));
    }

    private static int openedPeriod(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Gives -1 when the intent carries no id, which then fails the equality check in the test.
        return next.getIntExtra("id", -1);
    }

    /** Job 51: the collected periods with their state; cancel removes one; a row opens its period. */
    @Test
    public void myCollection() {
        login(ProfileJobsTest.WANG);
        // Collecting periods 2 and 3 from their detail screens gives the list two rows. Since the
        // remaining row later opens period 2, the phone expected first is period 3's.
        for (int id : new int[]{2, 3}) click(open(id), R.id.layoutShoucang);
        // This three-argument open is the inherited AppTest helper, not the one-argument overload
        // above.
        MyCollectionActivity list = open(mine(), R.id.layoutCollection, MyCollectionActivity.class);
        String shown = texts(list);
        assertTrue(shown, shown.contains("折叠屏手机 12G+256G | 第1期 | 开奖失败")
                && shown.indexOf("折叠屏手机") < shown.indexOf("智能手机 8G+128G | 第2期 | 未开奖 | 36% | 已参与22 | 剩余38"));
        row(list, "折叠屏手机").findViewById(R.id.cancel_collection).performClick();
        waitUntil("the cancel", () -> "删除成功".equals(toast()));
        assertFalse(texts(list).contains("折叠屏手机"));
        row(list, "智能手机").findViewById(R.id.layoutItem).performClick();
        assertEquals(2, openedPeriod(list));
        // A fresh launch loads the list again, so the missing row shows the cancel reached the
        // server and was not only dropped from the adapter.
        shown = texts(launch(MyCollectionActivity.class));
        assertTrue(shown.contains("智能手机") && !shown.contains("折叠屏手机"));
    }

    /** Job 52: the periods opened before, last first, with issue and price; a row opens its period. */
    @Test
    public void browsingHistory() {
        login(ProfileJobsTest.WANG);
        // Period 7 is opened before period 4, and the list is expected to show 4 (issue 2) ahead
        // of 7 (issue 1): newest first.
        open(7);
        open(4);
        BrowseHisActivity list = open(mine(), R.id.layoutBrowseHis, BrowseHisActivity.class);
        String shown = texts(list);
        assertTrue(shown, shown.contains("折叠屏手机 12G+256G | 第2期 | 商品价值 ¥ | 6999 | 修护精华液 50ml | 第1期 | 商品价值 ¥ | 1080"));
        row(list, "修护精华液").performClick();
        assertEquals(7, openedPeriod(list));
    }
}
