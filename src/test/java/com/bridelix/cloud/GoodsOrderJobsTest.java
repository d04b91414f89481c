/*
 * Covers buying shop goods, from the quantity on the detail screen through the order form, address
 * pick and Alipay payment, plus the purchase records, order detail and customer service. Setup
 * that a screen would otherwise do goes straight through the app's own UserSubscribe client via
 * send, and StubServer then moves orders to the states each test needs. Screens started by a tap
 * are launched with follow or next, and results are handed back by back, as the system would do.
 * PayTask.paidForTests decides whether a payment succeeds and is cleared after each test.
 */
package com.bridelix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.bridelix.cloud.activity.BuyRecordsDetailsActivity;
import com.bridelix.cloud.activity.BuyShopRecordsActivity;
import com.bridelix.cloud.activity.LoginActivity;
import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.MyAddressActivity;
import com.bridelix.cloud.activity.PaymentShopActivity;
import com.bridelix.cloud.activity.ProductGoodsDetailsActivity;
import com.bridelix.cloud.activity.SubmitShopActivity;
import com.bridelix.cloud.bean.ShopOrderBean;
import com.bridelix.cloud.fragment.DialogWxComerFragment;
import com.bridelix.cloud.subscribe.UserSubscribe;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltelor.framework.utils.http.request.RxSubscribe;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import io.reactivex.disposables.Disposable;
import stubserver.StubServer;

/**
 * A 2000dp-tall screen lets the lists lay out more rows at once, and only laid-out rows reach
 * texts.
 */
@Config(qualifiers = "h2000dp")
public class GoodsOrderJobsTest extends AppTest {

    @After
    public void unpaid() {
        // The flag is static, so clearing it keeps one test's successful payment out of the next
        // test.
        PayTask.paidForTests = false;
    }

    /** Hands the result of a finished screen back to the screen that asked for it. */
    private static void back(Activity caller, Activity done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Unlike returnResult, this only idles the main looper once and does not wait for replies.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // The screen may be started only after a server reply. Peeking leaves the intent queued
        // for follow to take.
        waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, type);
    }

    /** Setup only: a call of the app's own API client, waited for; gives its data. */
    @SuppressWarnings("unchecked")
    private static <T> T send(Consumer<RxSubscribe<T>> call) {
        // Slot 1 doubles as the "reply arrived" mark. It is set on success and on failure, so the
        // wait ends either way, and slot 0 stays null on failure.
        Object[] reply = new Object[2];
        call.accept(new RxSubscribe<T>() {
            @Override protected void onSuccess(T result, String message) { reply[0] = result; reply[1] = message; }
            @Override protected void onFailed(Throwable t, String message) { reply[1] = message; }
            @Override protected void onDisposable(Disposable d) { }
        });
        waitUntil("reply", () -> reply[1] != null);
        return (T) reply[0];
    }

    private static ArrayMap<String, Object> map(Object... kv) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Keys sit at even positions and each value follows its key.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** Setup only: stores an address as AddAddressActivity sends it and gives its id. */
    private static int address(String name, String mobile, String address) {
        send(s -> UserSubscribe.getAddressStrore(map("real_name", name, "mobile", mobile, "province_name", "广东省",
                "city_name", "深圳市", "area_name", "南山区", "address", address, "status", 1), s));
        // The id returned is that of the first address in the list the server sends back, read
        // right after the store.
        return send(UserSubscribe::getAddresslistApi).list.get(0).id;
    }

    /** Setup only: orders goods as SubmitShopActivity sends it and gives the order number. */
    private static String order(int goodsId, int addressId, String number) {
        ShopOrderBean order = send(s -> UserSubscribe.postGoodsOrderApi(map("goods_id", goodsId, "number", number, "address_id", addressId), s));
        return order.order_no;
    }

    /** Job 15: quantity and total, an address picked in MyAddressActivity, the order, Alipay paid: "购买成功", the screens close. */
    @Test
    public void buyGoods() {
        login("13900000002");
        address("李四", "13800002222", "徐汇路8号");
        address("张三", "13800001111", "科技园1号");
        ProductGoodsDetailsActivity detail = ShopJobsTest.goods(5001);
        // The goods cost 199. The plus taps raise the count from 1 to 2 on the detail screen (398)
        // and to 3 on the form (597).
        tap(detail, R.id.iv_plus);
        tap(detail, R.id.layoutSubmit);
        SubmitShopActivity submit = follow(detail, SubmitShopActivity.class);
        waitUntil("order form", () -> texts(submit).contains("合计：¥ | 398"));
        tap(submit, R.id.iv_plus);
        assertTrue(texts(submit), texts(submit).contains("蓝牙耳机 | ¥199 | 购买数量 | 合计：¥ | 597"));
        tap(submit, R.id.relayoutAddress);
        MyAddressActivity pick = follow(submit, MyAddressActivity.class);
        waitUntil("addresses", () -> texts(pick).contains("李四"));
        // The tapped row picks the address, and back hands the pick to the form.
        ShopJobsTest.tapRow(pick, "李四");
        back(submit, pick);
        assertTrue(texts(submit), texts(submit).contains("李四 13800002222 | 广东省深圳市南山区徐汇路8号"));
        tap(submit, R.id.tvSubmit);
        PaymentShopActivity pay = next(submit, PaymentShopActivity.class);
        String shown = texts(pay);
        assertTrue(shown, shown.contains("¥ | 597.0") && shown.contains("00:15:00") && shown.contains("支付宝"));
        // Set just before the payment tap, so only this payment succeeds.
        PayTask.paidForTests = true;
        tap(pay, R.id.layoutPayment);
        waitUntil("paid", pay::isFinishing);
        // Each back passes a closed screen's result one level up: the payment closes the form, and
        // the form closes the detail screen.
        back(submit, pay);
        assertTrue(ShadowToast.showedToast("购买成功") && submit.isFinishing());
        back(detail, submit);
        assertTrue(detail.isFinishing() && "支付成功".equals(toast()));
    }

    /** Job 15's checks in their order: empty quantity, login, no address, quantity 0 or too long; unpaid Alipay keeps the order to pay. */
    @Test
    public void buyGoodsChecks() {
        ProductGoodsDetailsActivity detail = ShopJobsTest.goods(5002);
        // An empty quantity must stop at its toast before the login check.
        type(detail, R.id.et_buy_number, "");
        tap(detail, R.id.layoutSubmit);
        assertEquals("选择数量不能为空", toast());
        tap(detail, R.id.iv_plus);
        tap(detail, R.id.layoutSubmit);
        // Signed out, the submit starts LoginActivity instead of the form.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        login("13900000002");
        tap(detail, R.id.layoutSubmit);
        SubmitShopActivity submit = follow(detail, SubmitShopActivity.class);
        tap(submit, R.id.tvSubmit);
        assertEquals("请选择收货地址", toast());
        // Clearing the toasts lets the next two checks see that submit shows no toast at all.
        ShadowToast.reset();
        // Per the expectations, reducing the quantity to 0 makes submit do nothing visible: no
        // toast and no started screen. An eleven-digit quantity gets the same silent result.
        tap(submit, R.id.iv_reduce);
        tap(submit, R.id.tvSubmit);
        assertNull(toast());
        assertNull(shadowOf(submit).getNextStartedActivity());
        type(submit, R.id.et_buy_number, "99999999999");
        tap(submit, R.id.tvSubmit);
        assertNull(toast());
        assertNull(shadowOf(submit).getNextStartedActivity());

        // Places the order straight through the API so the payment screen can be launched with its
        // number and amount.
        String no = order(5002, address("张三", "13800001111", "科技园1号"), "2");
        PaymentShopActivity pay = launch(PaymentShopActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaymentShopActivity.class).putExtra("data", 19800.0).putExtra("num", no));
        // paidForTests is still false, so the payment fails, the screen stays open, and the order
        // shows as unpaid in the records.
        tap(pay, R.id.layoutPayment);
        waitUntil("unpaid", () -> "支付失败".equals(toast()));
        assertFalse(pay.isFinishing());
        BuyShopRecordsActivity records = launch(BuyShopRecordsActivity.class);
        waitUntil("records", () -> texts(records).contains("充电宝"));
        assertTrue(texts(records).contains("待支付  购买份数：2"));
    }

    /** Job 18: the purchase records as the shop-mode tab and from Mine, with each status, price and count. */
    @Test
    public void viewPurchaseRecords() {
        login("13900000003");
        int home = address("王五", "13800003333", "朝阳路2号");
        // Three orders in three states: 5001 paid, 5003 left unpaid, and 5002 moved to status 8,
        // which the list shows as completed.
        StubServer.confirmPay(order(5001, home, "2"));
        order(5003, home, "1");
        StubServer.goodsOrderStatus(order(5002, home, "4"), 8);
        // Stored before MainActivity is launched, so the screen starts with this setting and
        // offers the buy-record tab tapped next.
        MyApplication.instance.getUserConfigSHP().saveIntParam("openprize", 1);
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.layout_buy_record);
        waitUntil("records", () -> texts(main).contains("电热水壶"));
        assertTrue(texts(main), texts(main).contains("充电宝 20000mAh | 已完成  购买份数：4 | ¥ | 396.0 | 电热水壶 | 待支付  购买份数：1 | ¥ | 129.0 | "
                + "蓝牙耳机 | 待发货  购买份数：2 | ¥ | 398.0"));
        BuyShopRecordsActivity records = launch(BuyShopRecordsActivity.class);
        assertTrue(texts(records), texts(records).startsWith("购买记录 | 充电宝 20000mAh | 已完成"));
    }

    /** Job 19: an order's detail: status text by status, address, goods, number, times, amount; service row for 6 only. */
    @Test
    public void viewPurchaseOrderDetail() {
        login("13900000003");
        String no = order(5002, address("王五", "13800003333", "朝阳路2号"), "3");
        // Paying the order puts it in the state whose detail shows the contact-service row. The
        // amount expected is 99.0 × 3 = 297.0.
        StubServer.confirmPay(no);
        BuyShopRecordsActivity records = launch(BuyShopRecordsActivity.class);
        waitUntil("records", () -> texts(records).contains("充电宝"));
        ShopJobsTest.tapRow(records, "充电宝");
        BuyRecordsDetailsActivity detail = follow(records, BuyRecordsDetailsActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("待发货 | 工作人员正在打包,请耐心等待 | 王五 13800003333 | 广东省深圳市南山区朝阳路2号 | 充电宝 20000mAh | ¥ | 99.0 | x3 | 联系客服"));
        assertTrue(shown, shown.contains(no) && shown.contains("297.0"));
        tap(detail, R.id.ivCkKf);
        waitUntil("service", () -> dialogTexts(detail).contains("lucky_kefu01"));
        // Statuses 7 and 8 each get their own text, and the detail for either must lack the
        // service row.
        String[][] statuses = {{"7", "已发货 | 货物已经在路上，您很快就能收到了"}, {"8", "已完成 | 您已经完成了订单"}};
        for (String[] status : statuses) {
            StubServer.goodsOrderStatus(no, Integer.parseInt(status[0]));
            SmartRefreshLayout refresh = records.findViewById(R.id.home_refresh_layout);
            // A new pull-to-refresh is started only after the previous one has closed; autoRefresh
            // called mid-refresh would not reload the list.
            waitUntil("refresh closed", () -> !refresh.isRefreshing());
            refresh.autoRefresh();
            // The first three characters are the short status the list row shows; the full text is
            // checked on the detail.
            waitUntil("status " + status[0], () -> texts(records).contains(status[1].substring(0, 3)));
            ShopJobsTest.tapRow(records, "充电宝");
            BuyRecordsDetailsActivity next = follow(records, BuyRecordsDetailsActivity.class);
            assertTrue(texts(next), texts(next).contains(status[1]) && !texts(next).contains("联系客服"));
        }
    }

    /** Job 20: customer service from Mine: the WeChat id in a dialog, and a tap copies it. */
    @Test
    public void contactCustomerService() {
        login("13900000001");
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.layout_mine);
        tap(main, R.id.relayoutKefu);
        waitUntil("dialog", () -> dialogTexts(main).contains("lucky_kefu01"));
        // Only the customer-service dialog has the layout_vCode row, and tapping it copies the id.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogWxComerFragment) ((DialogWxComerFragment) f).getDialog().findViewById(R.id.layout_vCode).performClick();
        }
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lucky_kefu01", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
