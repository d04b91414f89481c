package com.bridelix.cloud;

import static com.bridelix.cloud.Steps.USER1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.cloud.activity.CompleteActivity;
import com.bridelix.cloud.activity.LoginActivity;
import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.MyAddressActivity;
import com.bridelix.cloud.activity.UnveileDetailsActivity;
import com.bridelix.cloud.fragment.RecordPageFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

public class PrizeJobsTest extends AppTest {

    /** My result for a period detail, as Skip.toUnveileDetails opens it. */
    private static UnveileDetailsActivity result(int id) {
        UnveileDetailsActivity u = launch(UnveileDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnveileDetailsActivity.class).putExtra("id", id));
        waitUntil("the result", () -> texts(u).contains("已参与"));
        return u;
    }

    /** Logs in user 1, who then wins detail 9 as its only buyer (10 of 30 shares, over 30 %). */
    private static UnveileDetailsActivity win() {
        login(USER1);
        Steps.join(9, 10);
        StubServer.draw(9, false);
        return result(9);
    }

    private static void assertShows(String shown, String... parts) {
        for (String p : parts) assertTrue("missing " + p + " in " + shown, shown.contains(p));
    }

    private static String clipboard() {
        return RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The records tab (tab 0 has views of the same ids). */
    private static View recordPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordPageFragment) return f.getView();
        }
        throw new AssertionError("no records tab");
    }

    /** Claims in PrizedPageFragment until CompleteActivity, then back to the reloaded result. */
    private static void complete(UnveileDetailsActivity u) {
        waitUntil("the completion", () -> shadowOf(u).peekNextStartedActivity() != null);
        CompleteActivity c = follow(u, CompleteActivity.class);
        assertShows(texts(c), "提交完成");
        click(c, R.id.tvBack);
        returnResult(u, c);
    }

    /** Job 36: logged out the login panel; after login my periods with their badges; load more adds the other two. */
    @Test
    public void myRecords() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.layout_record);
        assertEquals(View.VISIBLE, recordPage(main).findViewById(R.id.layoutNo).getVisibility());
        recordPage(main).findViewById(R.id.tvLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        login(USER1);
        RecyclerView list = recordPage(main).findViewById(R.id.recyclerview_homepage);
        waitUntil("my records", () -> texts(list).contains("第"));
        Steps.join(6, 1);
        Steps.join(8, 1);
        Steps.join(4, 1);
        StubServer.draw(4, true);
        Steps.join(13, 1);
        Steps.join(9, 10);
        StubServer.draw(9, false);
        Steps.join(12, 10);
        ((SmartRefreshLayout) recordPage(main).findViewById(R.id.home_refresh_layout)).autoRefresh();
        waitUntil("the refresh", () -> texts(list).startsWith("白酒 500ml | 第1期 | 未开奖"));
        assertTrue(texts(list), texts(list).matches("白酒 500ml \\| 第1期 \\| 未开奖 .*东北大米 10kg \\| 第1期 \\| 已中奖 \\| .*中奖号 \\| 100000\\d\\d .*"));
        assertEquals(10, list.getAdapter().getItemCount());
        // rows joined in the same millisecond may come in either order: every row of the page is looked at
        String seen = "";
        for (int k = 2; k < 9; k++) {
            list.scrollToPosition(k);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            seen += texts(list);
        }
        assertTrue(seen, seen.contains("折叠屏手机 12G+256G | 第3期 | 未启动开奖 ") && seen.matches(".*折叠屏手机 12G\\+256G \\| 第2期 \\| 开奖失败 [^折]*已返回金币 200 .*"));
        list.scrollToPosition(9);
        waitUntil("the next page", () -> list.getAdapter().getItemCount() == 12);
    }

    /** Job 37: a row of my records opens my result: the countdown while not drawn and my codes. */
    @Test
    public void myResult() {
        login(USER1);
        Steps.join(2, 1);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.layout_record);
        RecyclerView list = recordPage(main).findViewById(R.id.recyclerview_homepage);
        waitUntil("my records", () -> texts(list).startsWith("智能手机 8G+128G | 第2期"));
        list.getChildAt(0).performClick();
        UnveileDetailsActivity u = follow(main, UnveileDetailsActivity.class);
        waitUntil("the result", () -> texts(u).contains("未揭晓"));
        assertTrue(texts(u), texts(u).matches(".*第2期 \\| 38% \\| 已参与23 \\| 剩余37 \\| 开奖状态 \\| 未揭晓 \\| 距离揭晓还剩 +\\| 00:2\\d:\\d\\d \\| "
                + "我的参与码 \\| 10000001 \\| .* \\| 10000010 \\| 10000023 \\| "));
    }

    /** The result by state: not started (double refund if joined), drawn but not joined, a failed draw's refund and balances. */
    @Test
    public void resultStates() {
        login("13900000002");
        assertShows(texts(result(7)), "已揭晓，未中奖", "您未参与该期夺宝", "中奖码");
        login(USER1);
        assertShows(texts(result(11)), "未启动", "则将以两倍退回金币，您可以获得400个金币", "10000002");
        assertShows(texts(result(4)), "未启动", "开奖未启动");
        Steps.join(6, 2);
        StubServer.draw(6, true);
        String failed = texts(result(6));
        assertShows(failed, "开奖失败", "您支付的金币为：100个，当前已返还200", "10000004", "10000005");
        assertTrue(failed, failed.matches(".*您原金币金币账户(\\d+)个，现金币(\\d+) .*"));
        String[] coins = failed.replaceAll(".*您原金币金币账户(\\d+)个，现金币(\\d+) .*", "$1 $2").split(" ");
        assertEquals(Long.parseLong(coins[0]) + 200, Long.parseLong(coins[1]));
    }

    /** Job 38: a shipped prize shows consignee, address, courier, number and the timeline. */
    @Test
    public void shippedPrize() {
        login(USER1);
        Steps.join(9, 10);
        StubServer.draw(9, false);
        Steps.claimGoods(9);
        StubServer.ship(9, "顺丰速运", "SF1001");
        UnveileDetailsActivity u = result(9);
        waitUntil("the logistics", () -> texts(u).contains("商家已发货"));
        assertShows(texts(u), "收货信息", "张三 13800001111", "广东省深圳市南山区科技园1号", "顺丰速运", "SF1001", "【顺丰速运】商家已发货，运单号：SF1001");
    }

    /** Job 39: claim as goods: no address gives its toast; the chosen address, "提交完成", then the address panel. */
    @Test
    public void claimPrizeAsGoods() {
        UnveileDetailsActivity u = win();
        Steps.address();
        assertShows(texts(u), "已中奖", "恭喜您，您中奖了！", "恭喜您中奖，请选择领奖方式");
        tap(u, R.id.tv_next);
        tap(u, R.id.tvComplete);
        assertEquals("请选择收货地址", toast());
        click(u, R.id.secondlayout);
        MyAddressActivity m = follow(u, MyAddressActivity.class);
        RecyclerView list = m.findViewById(R.id.recyclerview_address);
        waitUntil("the addresses", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        returnResult(u, m);
        assertShows(texts(u), "张三 13800001111", "广东省深圳市南山区科技园1号");
        click(u, R.id.tvComplete);
        complete(u);
        waitUntil("the address panel", () -> texts(u).contains("收货信息"));
        assertShows(texts(u), "张三 13800001111", "广东省深圳市南山区科技园1号");
    }

    /** Job 40: claim as cash: the checks in order, "提交完成", then the submitted cash panel; once paid, the cashed panel. */
    @Test
    public void claimPrizeAsCash() {
        UnveileDetailsActivity u = win();
        tap(u, R.id.tv_next_cash);
        assertShows(texts(u), "折现金额： | 129 | 元");
        String[][] steps = {{"", "", "", "请输入账号"}, {"a@b.cn", "", "", "请再次输入账号"}, {"a@b.cn", "a@b.com", "", "两次账号不一致"},
                {"a@b.cn", "a@b.cn", "", "请输入名字"}};
        for (String[] s : steps) {
            type(u, R.id.etAliAccont, s[0]);
            type(u, R.id.etSecAliAccont, s[1]);
            type(u, R.id.etName, s[2]);
            tap(u, R.id.tvSubmit);
            assertEquals(s[3], toast());
        }
        type(u, R.id.etName, "张三");
        click(u, R.id.tvSubmit);
        complete(u);
        waitUntil("the cash panel", () -> texts(u).contains("已提交领奖"));
        StubServer.ship(9, null, null);
        assertShows(texts(result(9)), "奖品已兑换为金币");
    }

    /** Job 41: the copy buttons put the claim text (prize value and code) and the official WeChat id on the clipboard. */
    @Test
    public void copyClaimText() {
        UnveileDetailsActivity u = win();
        tap(u, R.id.tv_next_cash);
        assertShows(texts(u), "vlucky_kefu01");
        tap(u, R.id.tv_prize_code_copy);
        assertEquals("复制成功", toast());
        assertTrue(clipboard(), clipboard().matches("您好，\n期号1，我的中奖号100000(0[1-9]|10)，本人已中奖，请客服人员帮我折现现金129元，验证码：\\d{6}"));
        tap(u, R.id.tv_official_wechat_copy);
        assertEquals("lucky_kefu01", clipboard());
    }
}
