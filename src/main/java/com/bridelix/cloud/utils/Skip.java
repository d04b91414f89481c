/*
 * Builds explicit Intents for the app's screens and starts them from the caller, putting each
 * screen's arguments as extras under fixed string keys such as "id", "type", "data" and "num". The
 * methods keep no state and don't depend on each other; the int constants are only shared values
 * that callers may pass along. A receiver must read each extra with the same key and the same type
 * put here, because a Bundle getter called with the wrong type for a key returns its default value
 * instead of the stored one.
 */
package com.bridelix.cloud.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bridelix.cloud.activity.AddAddressActivity;
import com.bridelix.cloud.activity.BuyRecordsDetailsActivity;
import com.bridelix.cloud.activity.CashExpandActivity;
import com.bridelix.cloud.activity.ChartergoodsActivity;
import com.bridelix.cloud.activity.DetailsAllHisActivity;
import com.bridelix.cloud.activity.DetailsHisUnlveActivity;
import com.bridelix.cloud.activity.LoginActivity;
import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.MineWishActivity;
import com.bridelix.cloud.activity.MyAccountActivity;
import com.bridelix.cloud.activity.MyAddressActivity;
import com.bridelix.cloud.activity.MyCollectionActivity;
import com.bridelix.cloud.activity.MyExtensionActivity;
import com.bridelix.cloud.activity.MyWithdrawActivity;
import com.bridelix.cloud.activity.PaymentActivity;
import com.bridelix.cloud.activity.PaymentShopActivity;
import com.bridelix.cloud.activity.ProductDetailsActivity;
import com.bridelix.cloud.activity.ProductGoodsDetailsActivity;
import com.bridelix.cloud.activity.PromotionRecordActivity;
import com.bridelix.cloud.activity.SelectionGateActivity;
import com.bridelix.cloud.activity.SerachActivity;
import com.bridelix.cloud.activity.SubmitActivity;
import com.bridelix.cloud.activity.SubmitShopActivity;
import com.bridelix.cloud.activity.UnveileDetailsActivity;
import com.bridelix.cloud.activity.UpdateNickNameActivity;
import com.bridelix.cloud.activity.WebViewActivity;
import com.bridelix.cloud.activity.WithdrawalActivity;
import com.bridelix.cloud.bean.BuyGoodsDataBean;
import com.bridelix.cloud.bean.MyAddRessBean;
import com.bridelix.cloud.bean.PeriodDetailsBean;

/**
 * Navigation helpers. Methods taking a plain Context start the screen without
 * FLAG_ACTIVITY_NEW_TASK, so the context passed in should be an Activity. Methods taking an
 * Activity use startActivityForResult, and their requestCode argument is the request code that
 * comes back in the caller's onActivityResult.
 */
public class Skip {
    //未开奖
    public static final int UNTYPE_PRIZED = 1;
    //未开始
    public static final int UNTYPE_START = 2;
    //进行中
    public static final int TYPE_STARTED = 3;
    //未结束
    public static final int UNTYPE_END = 4;
    //开奖
    public static final int TYPE_PRIZED = 5;
    //开奖结束
    public static final int TYPE_PRIZED_END = 6;
    //充值提现记录
    public static final int TYPE_FILED = 7;
    //提现中
    public static final int TYPE_CASH_CONVERTED = 7;

    /**
     * No flags are added here, so whether an existing MainActivity is reused depends only on its
     * declared launch mode; the index travels as an int under "index".
     */
    public static void toMain(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public static void toSerach(Context context) {
        Intent intent = new Intent(context, SerachActivity.class);
        context.startActivity(intent);
    }


    public static void toLogin(Activity context, int type, int requestCode) {
        // The type is passed through unchanged for LoginActivity to read; the requestCode should
        // differ from the other codes the calling Activity uses, or its onActivityResult cannot
        // tell which screen answered.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The int id is stored under "id" and the String buyNumber under "num"; SubmitActivity has to
     * read them by these keys and types, not by parameter name.
     */
    public static void toSubmit(Activity context, String buyNumber, int id, int requestCode) {
        Intent intent = new Intent(context, SubmitActivity.class);
        // buyNumber stays a String and is not parsed or checked here, so an empty or non-numeric
        // count reaches SubmitActivity as it is.
        intent.putExtra("id", id);
        intent.putExtra("num", buyNumber);
        context.startActivityForResult(intent, requestCode);
    }

    public static void toSubmitShop(Activity context, String buyNumber, int id, int requestCode) {
        // Same keys and types as toSubmit; only the target screen differs.
        Intent intent = new Intent(context, SubmitShopActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("num", buyNumber);
        context.startActivityForResult(intent, requestCode);
    }

    public static void toUpDateNickName(Activity context, String nickName, int requestCode) {
        Intent intent = new Intent(context, UpdateNickNameActivity.class);
        // The current nickname goes under "data" as a String; a null name is stored as a null
        // extra rather than left out.
        intent.putExtra("data", nickName);
        context.startActivityForResult(intent, requestCode);
    }

    public static void toPayment(Activity activity, int requestCode, double money) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        // The amount is put as a double, so the receiver must use getDoubleExtra; "data" holds a
        // String in toUpDateNickName and a Serializable in other methods, so a key's type is fixed
        // only per target screen.
        intent.putExtra("data", money);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The double amount goes under "data" and the String orderNo under "num".
     */
    public static void toPaymentShop(Activity activity, int requestCode, double money, String orderNo) {
        Intent intent = new Intent(activity, PaymentShopActivity.class);
        // A null orderNo is stored as a null "num" extra, not omitted, so the receiver sees the
        // key either way.
        intent.putExtra("data", money);
        intent.putExtra("num", orderNo);
        activity.startActivityForResult(intent, requestCode);
    }


    public static void toOut(Activity context, double money, int requestCode) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        // The amount uses the key "money" here, not "data" as in the payment screens, so the two
        // receivers are not interchangeable.
        intent.putExtra("money", money);
        context.startActivityForResult(intent, requestCode);
    }

    public static void toExpand(Activity context, int requestCode) {
        // No extras are sent; CashExpandActivity only gets the requestCode round trip.
        Intent intent = new Intent(context, CashExpandActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void toPromotion(Context context) {
        Intent intent = new Intent(context, PromotionRecordActivity.class);
        context.startActivity(intent);
    }

    public static void toProduct(Context context, int type, int id) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // type and id are both ints under the same two keys also used by toMineWish, tvCharter and
        // toSelectionGate; nothing here limits type to the class constants.
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void toMineWish(Context context, int type, int id) {
        Intent intent = new Intent(context, MineWishActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void tvCharter(Context context, int type, int id) {
        Intent intent = new Intent(context, ChartergoodsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    public static void toSelectionGate(Context context, int type, int id) {
        Intent intent = new Intent(context, SelectionGateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void toProductGoods(Context context, int id) {
        Intent intent = new Intent(context, ProductGoodsDetailsActivity.class);
        // Only "id" is sent, so a receiver that also reads "type" gets its default value.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void toBuyDetails(Context context, BuyGoodsDataBean order) {
        Intent intent = new Intent(context, BuyRecordsDetailsActivity.class);
        // The bean travels through putSerializable, so BuyGoodsDataBean and every field it holds
        // must be Serializable, and the started screen works on a deserialized copy: changes it
        // makes don't reach the caller's object.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", order);
        // putExtras copies the bundle's entries into the intent's own extras, giving the same
        // result as a direct putExtra with the Serializable.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * The int id is sent as "id", next to the Serializable bean under "data".
     */
    public static void toProductAll(Context context, int id, PeriodDetailsBean mData) {
        Intent intent = new Intent(context, DetailsAllHisActivity.class);
        // The int id and the bean end up in one extras set after putExtras merges them; their keys
        // differ, so neither overwrites the other.
        intent.putExtra("id", id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void toProductAllUnlive(Context context, int periodId) {
        Intent intent = new Intent(context, DetailsHisUnlveActivity.class);
        // The int goes under "period_id", not "id", unlike the other detail screens.
        intent.putExtra("period_id", periodId);
        context.startActivity(intent);
    }


    public static void toAddAddress(Activity context, MyAddRessBean address, int requestCode) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        Bundle bundle = new Bundle();
        // A null address is allowed and arrives as a null "data" extra; a non-null one must be
        // Serializable, as with toBuyDetails.
        bundle.putSerializable("data", address);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    public static void toAddress(Context context) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        // type is fixed at 1, so every caller of this method opens MyAddressActivity with the same
        // value.
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void toCollection(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }
    //我的提现
    public static void toWithdraw(Context context) {
        Intent intent = new Intent(context, MyWithdrawActivity.class);
        context.startActivity(intent);
    }
    //我的账户
    public static void toAccount(Context context) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        context.startActivity(intent);
    }

    //我的推广
    public static void toExtension(Context context) {
        Intent intent = new Intent(context, MyExtensionActivity.class);
        context.startActivity(intent);
    }

    public static void toUnveileDetails(Context context, int id) {
        Intent intent = new Intent(context, UnveileDetailsActivity.class);
        // Only the int id is sent, under "id".
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The second String (url) is the URL under "webUrl", and the first (title) is the title under
     * the key "wbeTitle", spelled as it stands.
     */
    public static void toWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The parameters come as title then url, but nothing checks them, so swapping the two
        // arguments at a call site would send the title as the URL.
        intent.putExtra("webUrl", url);
        intent.putExtra("wbeTitle", title);
        context.startActivity(intent);
    }
}
