/*
 * Drives the shipping-address screens under Robolectric as a logged-in user would. It covers the
 * list reached from Mine, the add and edit form, and picking an address for an order. Inherited
 * helpers type, tap, open and follow screens. back does the system's part by delivering a closed
 * screen's result to its caller; the three-argument form also waits for the list to reload. Rows
 * are found by their visible text.
 */
package com.bridelix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridelix.cloud.activity.AddAddressActivity;
import com.bridelix.cloud.activity.MyAddressActivity;
import com.bridelix.cloud.activity.SubmitShopActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AddressJobsTest extends AppTest {

    /**
     * The city is always 深圳市, so rows read province, 深圳市 and street joined.
     */
    private static void fill(AddAddressActivity form, String name, String mobile, String province, String address) {
        type(form, R.id.etName, name);
        type(form, R.id.etMobile, mobile);
        type(form, R.id.etProvince, province);
        type(form, R.id.etCity, "深圳市");
        type(form, R.id.etAddress, address);
    }

    /** Hands a finished screen's result to the one that started it, as the system would. */
    private static void back(Activity caller, Activity started) {
        waitUntil("the screen closes", started::isFinishing);
        // The started screen's own intent identifies which request the result answers.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** Returns to the list and waits for its reload to the given number of rows. */
    private static void back(MyAddressActivity list, Activity started, int rows) {
        back(list, started);
        // Both counts must match: the adapter may hold the new rows before the RecyclerView lays
        // them out, and row only searches laid-out children.
        waitUntil("the reloaded list", () -> rows(list) == rows && ((RecyclerView) list.findViewById(R.id.recyclerview_address)).getChildCount() == rows);
    }

    /** The shown address row with this text. */
    private static View row(MyAddressActivity list, String text) {
        RecyclerView rows = list.findViewById(R.id.recyclerview_address);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        // The failure message carries all of the list's text.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static boolean isDefault(View row) {
        return row.findViewById(R.id.tvDMorenAdd).getVisibility() == View.VISIBLE;
    }

    private static int rows(MyAddressActivity list) {
        return ((RecyclerView) list.findViewById(R.id.recyclerview_address)).getAdapter().getItemCount();
    }

    /** Job 49, from Mine: the empty list, add two (one default), edit one to default, delete one; the list reloads after each. */
    @Test
    public void manageAddresses() {
        login(ProfileJobsTest.WANG);
        MyAddressActivity list = open(mine(), R.id.layoutMyAddres, MyAddressActivity.class);
        // The list starts with no addresses for this user, so the empty prompt shows.
        assertTrue(texts(list).contains("您还没有收货地址"));

        tap(list, R.id.layoutEmptyAddress);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        assertTrue(texts(add).contains("新增地址"));
        fill(add, "张三", "13800001111", "广东省", "科技园1号");
        tap(add, R.id.tvSubmit);
        back(list, add, 1);
        assertFalse(texts(list).contains("您还没有收货地址"));
        // A row joins the mobile, a bar, then province, city and street.
        assertTrue(texts(row(list, "张三")).contains("13800001111 | 广东省深圳市科技园1号"));

        tap(list, R.id.layout_add_address);
        add = follow(list, AddAddressActivity.class);
        fill(add, "李四", "13800002222", "上海市", "徐汇路8号");
        // Ticking the checkbox makes this address the default, and the earlier one loses the mark.
        tap(add, R.id.checkbox);
        tap(add, R.id.tvSubmit);
        back(list, add, 2);
        assertTrue(isDefault(row(list, "李四")));
        assertFalse(isDefault(row(list, "张三")));

        row(list, "张三").findViewById(R.id.layoutRight).performClick();
        AddAddressActivity edit = follow(list, AddAddressActivity.class);
        assertTrue(texts(edit).contains("编辑地址"));
        // The edit form is prefilled from the tapped row's address.
        assertEquals("广东省", ((TextView) edit.findViewById(R.id.etProvince)).getText().toString());
        type(edit, R.id.etAddress, "科技园2号");
        tap(edit, R.id.checkbox);
        tap(edit, R.id.tvSubmit);
        back(list, edit, 2);
        // The count was already two, so this waits for the new text to prove the edit.
        waitUntil("the edited row", () -> texts(list).contains("广东省深圳市科技园2号"));
        assertTrue(isDefault(row(list, "张三")));
        assertFalse(isDefault(row(list, "李四")));

        row(list, "李四").findViewById(R.id.layoutRight).performClick();
        edit = follow(list, AddAddressActivity.class);
        // On the edit form the title bar's right text deletes the address.
        tap(edit, R.id.base_title_right_text);
        back(list, edit, 1);
        assertFalse(texts(list).contains("李四"));

        row(list, "张三").performClick();
        // A row tap in the list opened from Mine picks nothing, so the list stays open.
        assertFalse(list.isFinishing());
    }

    /** The add form's checks, in the order the form makes them; nothing is sent while one fails. */
    @Test
    public void addAddressChecksItsForm() {
        AddAddressActivity add = launch(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class));
        // The mobile field appears twice. The 10-digit number is still refused, and only the
        // 11-digit one passes.
        int[] fields = {R.id.etName, R.id.etMobile, R.id.etMobile, R.id.etProvince, R.id.etAddress};
        String[] values = {"王五", "1380000333", "13800003333", "北京市", "长安街1号"};
        String[] refusals = {"请输入收货人姓名", "请输入正确的手机号", "请输入正确的手机号", "请输入所在地区", "请输入详细地址"};
        for (int i = 0; i < fields.length; i++) {
            // Each round submits first, expects the refusal for the first field not yet valid,
            // then fills that field.
            click(add, R.id.tvSubmit);
            assertEquals(refusals[i], toast());
            type(add, fields[i], values[i]);
        }
        // The loop fills the last field without submitting again, so the form is still open.
        assertFalse(add.isFinishing());
    }

    /** Job 50: the order form opens the list without a type; a row tap returns it and the form shows it. */
    @Test
    public void pickAddressForOrder() {
        login(ProfileJobsTest.WANG);
        // An address is saved first so the list opened from the order has a row to pick.
        AddAddressActivity add = launch(AddAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class));
        fill(add, "张三", "13800001111", "广东省", "科技园1号");
        tap(add, R.id.tvSubmit);
        waitUntil("saved", add::isFinishing);
        SubmitShopActivity order = launch(SubmitShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubmitShopActivity.class).putExtra("id", 5001).putExtra("num", "2"));
        waitUntil("the goods", () -> texts(order).contains("蓝牙耳机"));
        tap(order, R.id.relayoutAddress);
        MyAddressActivity list = follow(order, MyAddressActivity.class);
        // Opened from the order form, a row tap returns the address and closes the list.
        row(list, "张三").performClick();
        back(order, list);
        // The form shows name and mobile split by a space, and the address parts with no
        // separator.
        assertEquals("张三 13800001111", ((TextView) order.findViewById(R.id.tvNamePhone)).getText().toString());
        assertEquals("广东省深圳市科技园1号", ((TextView) order.findViewById(R.id.tvAddress)).getText().toString());
    }
}
