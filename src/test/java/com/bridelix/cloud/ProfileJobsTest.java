/*
 * Robolectric tests that drive MainActivity's Mine page against StubServer. Each test logs in a
 * seed phone, opens the page, then taps rows and checks the screens, dialogs, toasts and clipboard
 * that follow. The helpers read views, write small JPEGs, and pull intents from the shadow
 * activity's queue of started activities, so the test can answer the permission bridge, the
 * picker, the camera and the crop in the order the app asks for them. Server state such as the
 * mode switch, a credit or a reset must be set before the screen loads or reloads for the page to
 * show it.
 */
package com.bridelix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bridelix.cloud.activity.BuyShopRecordsActivity;
import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.MyAccountActivity;
import com.bridelix.cloud.activity.MyAccountListActivity;
import com.bridelix.cloud.activity.MyAddressActivity;
import com.bridelix.cloud.activity.MyWithdrawActivity;
import com.bridelix.cloud.activity.StartActivity;
import com.bridelix.cloud.activity.UpdateNickNameActivity;
import com.bridelix.cloud.activity.WebViewActivity;
import com.veltelor.framework.utils.UserUtil;
import com.yanzhenjie.durban.DurbanActivity;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Native graphics make Bitmap drawing and JPEG compression produce real bytes, which picture() and
 * the decoded avatar checks depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest extends AppTest {
    /** A seed user with the nickname 小王 and no avatar. */
    static final String WANG = "13900000001";
    /**
     * The system crop action. asked() matches it against an intent's action on the camera path,
     * where the crop is not a named component.
     */
    private static final String CROP = "com.android.camera.action.CROP";

    /** The splash with the server's mode switch (1 = shop mode), as the app learns its mode, until it asks for MainActivity. */
    private static void startIn(int mode) {
        // The switch must be set before the splash launches, because the splash reads it while
        // starting.
        StubServer.appSwitch(mode);
        StartActivity start = launch(StartActivity.class);
        // Any dialog fragment showing at launch is answered with its tvYes button so the splash
        // can go on; each such fragment is assumed to have a live dialog.
        for (Fragment f : start.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ((DialogFragment) f).getDialog().findViewById(R.id.tvYes).performClick();
        }
        // The skip text shows once the mode has been fetched, so after this the splash has its
        // mode.
        waitUntil("the mode switch", () -> texts(start).contains("跳过"));
        // Advances the main looper clock four seconds so that main-thread tasks the splash posted
        // with a delay within that time run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        drain(start);
    }

    /** Logs in, opens MainActivity and its Mine tab, and waits for the profile. */
    private static MainActivity mine(String phone) {
        login(phone);
        return mine();
    }

    /**
     * Casts without checking, so an id that is missing or is not a TextView fails the test with an
     * exception instead of a mismatch.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The lottery layout's head; the shop layout has its own, imguserhead1, and passes it
     * explicitly.
     */
    private static boolean defaultHead(Activity main) {
        return defaultHead(main, R.id.imguserhead);
    }

    private static boolean defaultHead(Activity main, int head) {
        Drawable shown = ((ImageView) main.findViewById(head)).getDrawable();
        // A picture loaded from a file or the network was not created from a resource, so its id
        // differs from the default mipmap and this reads false. A missing drawable still counts as
        // the default head.
        return shown == null || shadowOf(shown).getCreatedFromResId() == R.mipmap.icondefaulthead;
    }

    /** A picture as a camera, gallery or crop screen writes it. */
    private static File picture(File file, int color) throws Exception {
        // A solid-colour 80 by 60 image; only its colour distinguishes the gallery picture (red)
        // from the crop output (green) in the camera test.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Returns the file so a caller can nest the write inside a File or stream argument.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Waits for the screen the app asks a result from with this action or class, skipping the others. */
    private static IntentForResult asked(Activity activity, String what) {
        // One-element array so the polling lambda can hand its match back out.
        IntentForResult[] found = new IntentForResult[1];
        waitUntil(what, () -> {
            // Each poll drains queued for-result intents until one matches. Non-matching ones are
            // discarded for good, and the loop stops at the match so later intents stay queued for
            // the next asked().
            for (IntentForResult r; found[0] == null && (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                // `&&` binds tighter than `||`, so the null check guards only the component
                // comparison; an intent matches by action or by target class name.
                if (what.equals(r.intent.getAction()) || r.intent.getComponent() != null && what.equals(r.intent.getComponent().getClassName())) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void avatarChoice(MainActivity main, int id) {
        main.findViewById(R.id.imguserhead).performClick();
        // The latest popup the application tracked is the avatar menu opened by the click just
        // above.
        PopupWindow pop = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(id).performClick();
        // Runs the work the menu click posted, such as starting the picker or the permission
        // bridge, before callers poll for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 45, lottery mode: masked phone, counts and coins; shown again after a credit, the new balance; each row's screen. */
    @Test
    public void profileInLotteryModeReloadsWhenShownAgain() {
        MainActivity main = mine("13900000003");
        // A seed user without a nickname shows the phone with its middle four digits masked.
        assertEquals("139****0003", text(main, R.id.tvNickName));
        assertTrue(defaultHead(main));
        String shown = texts(main);
        assertTrue(shown, shown.contains("参与次数") && shown.contains("我的账户 | > | 账户明细") && shown.contains("我的收藏") && shown.contains("邀请分佣"));
        assertEquals("5", text(main, R.id.tv_period_order_count));
        // Baseline balance; only the difference after the credit is asserted, so the seed amount
        // does not matter.
        int coins = Integer.parseInt(text(main, R.id.tv_total_money));
        StubServer.credit("13900000003", 700);
        // Leaving the tab and coming back makes Mine reload when it is shown again. A balance of
        // 300 then reads 1000 after the 700 credit.
        click(main, R.id.layout_homepage);
        click(main, R.id.layout_mine);
        waitUntil("the new balance", () -> text(main, R.id.tv_total_money).equals(String.valueOf(coins + 700)));
        int[] rows = {R.id.layoutAccount, R.id.rltAccountList, R.id.layoutBuyHis};
        List<Class<? extends Activity>> screens = Arrays.asList(MyAccountActivity.class, MyAccountListActivity.class, BuyShopRecordsActivity.class);
        // `rows` and `screens` are parallel; row i must open screen i.
        for (int i = 0; i < rows.length; i++) open(main, rows[i], screens.get(i));
    }

    /** Shop mode: the short variant; each of its rows, nickname and avatar included, does its job. */
    @Test
    public void shopModeMineRows() {
        // Shop mode is switched on before login, so Mine inflates its short variant with the …1
        // view ids.
        startIn(1);
        MainActivity main = mine(WANG);
        assertEquals("小王", text(main, R.id.tvNickName1));
        assertTrue(defaultHead(main, R.id.imguserhead1));
        String shown = texts(main);
        assertTrue(shown, shown.contains("地址管理 | > | 购买记录 | > | 联系客服 | > | 关于我们 | > | 注销账号 | > | 退出登录"));
        assertFalse(shown.contains("金币余额"));
        // Address management is opened with type 1. Reading -1 would mean the extra was missing.
        assertEquals(1, open(main, R.id.layoutaddress, MyAddressActivity.class).getIntent().getIntExtra("type", -1));
        open(main, R.id.layoutbuyhistory, BuyShopRecordsActivity.class);
        assertTrue(texts(open(main, R.id.layoutAbout1, WebViewActivity.class)).startsWith("关于我们"));
        open(main, R.id.layoutWithdraw1, MyWithdrawActivity.class);
        // Tapping the nickname passes the current name as the edit screen's `data` extra.
        assertEquals("小王", open(main, R.id.tvNickName1, UpdateNickNameActivity.class).getIntent().getStringExtra("data"));
        tap(main, R.id.imguserhead1);
        assertTrue(shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tap(main, R.id.layoutservice);
        waitUntil("the service dialog", () -> dialogTexts(main).contains("lucky_kefu01"));
        tap(main, R.id.layoutEqit1);
        // The sign-out confirmation dialog; sure ends the login asynchronously, hence the wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_txt).performClick();
        waitUntil("sign-out", () -> !UserUtil.isLogin());
    }

    /** Job 46: the invite code goes to the clipboard with its toast. */
    @Test
    public void copyInviteCode() {
        MainActivity main = mine(WANG);
        String code = text(main, R.id.tv_invite_code);
        // A non-empty code makes the clipboard comparison below meaningful.
        assertFalse(code.isEmpty());
        click(main, R.id.layout_vCode);
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Job 47: a blank name is refused; a new one is saved, and Mine shows it. */
    @Test
    public void changeNickname() {
        MainActivity main = mine("13900000003");
        assertEquals("139****0003", text(main, R.id.tvNickName));
        UpdateNickNameActivity edit = open(main, R.id.layoutNickName, UpdateNickNameActivity.class);
        // Whitespace alone counts as blank and gets the same refusal.
        type(edit, R.id.etNickTxt, "   ");
        click(edit, R.id.base_title_right_text);
        assertEquals("昵称不能为空", toast());
        // After the refusal the edit screen stays open for another try.
        assertFalse(edit.isFinishing());
        type(edit, R.id.etNickTxt, "阿强");
        click(edit, R.id.base_title_right_text);
        waitUntil("saved", edit::isFinishing);
        // Robolectric does not deliver a finished activity's result by itself, so the edit
        // screen's result code and intent are fed to main by hand; that result drives the refresh.
        shadowOf(main).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitUntil("the new name", () -> text(main, R.id.tvNickName).equals("阿强"));
    }

    /** Job 48, album: the picked picture goes through Durban's crop screen; its result is compressed, uploaded and set; the head shows it. */
    @Test
    public void changeAvatarFromAlbum() throws Exception {
        MainActivity main = mine(WANG);
        // Opening the avatar menu first raises the bridge prompt for phone state and storage,
        // which must be answered (both granted) before the menu works.
        answerPermissions(main, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera is granted without a prompt, so only the bridge prompt above has to be answered
        // on this path.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        avatarChoice(main, R.id.tvAlbum);
        IntentForResult pick = asked(main, Intent.ACTION_GET_CONTENT);
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // The content resolver now serves a red JPEG for the chosen URI, which is what the app
        // reads and hands to the crop screen.
        shadowOf(main.getContentResolver()).registerInputStream(chosen,
                new FileInputStream(picture(new File(main.getCacheDir(), "gallery.jpg"), Color.RED)));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        // The crop screen is started from exactly the intent main asked for, so it gets the picked
        // image and the output options.
        DurbanActivity crop = launch(DurbanActivity.class, asked(main, DurbanActivity.class.getName()).intent);
        assertTrue(texts(crop).contains("ImageCrop"));
        // The head stays default until the crop result comes back.
        assertTrue(defaultHead(main));
        shadowOf(crop).clickMenuItem(com.yanzhenjie.durban.R.id.menu_action_ok);
        waitUntil("the crop", crop::isFinishing);
        returnResult(main, crop);
        // A progress dialog is up while the cropped picture uploads.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("图片上传中"));
        waitUntil("the new avatar", () -> !defaultHead(main));
        // At least one cache file named upload… shows the crop was compressed before upload.
        assertTrue(main.getCacheDir().list((dir, name) -> name.startsWith("upload")).length > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A fresh MainActivity also shows the new head, so it comes from saved state rather than
        // the first activity's views.
        MainActivity again = launch(MainActivity.class);
        click(again, R.id.layout_mine);
        waitUntil("the saved avatar", () -> !defaultHead(again));
    }

    /** Job 48, camera: the camera permission is asked first; capture, the system crop, upload; a failed upload toasts. */
    @Test
    public void changeAvatarFromCamera() throws Exception {
        MainActivity main = mine(WANG);
        answerPermissions(main, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        avatarChoice(main, R.id.tvCamera);
        // The camera prompt comes only after the choice; granting CAMERA here lets the capture
        // intent follow.
        answerPermissions(main, Manifest.permission.CAMERA);
        IntentForResult camera = asked(main, MediaStore.ACTION_IMAGE_CAPTURE);
        // The URI where the app wants the capture. It is reused to place the fake photo and to
        // check the crop's input.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A cancelled capture must not go on to a crop; nothing more is asked for.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        // The second attempt raises no prompt, because CAMERA was granted above.
        avatarChoice(main, R.id.tvCamera);
        camera = asked(main, MediaStore.ACTION_IMAGE_CAPTURE);
        // The fake capture is written in the external cache under the URI's last path segment,
        // where the app later reads it.
        picture(new File(main.getExternalCacheDir(), photo.getLastPathSegment()), Color.RED);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        IntentForResult crop = asked(main, CROP);
        assertEquals(photo, crop.intent.getData());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output is written to the path the app named in EXTRA_OUTPUT; the empty result
        // intent below carries nothing, so the app must read that file.
        picture(new File(cropped.getPath()), Color.GREEN);
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitUntil("the new avatar", () -> !defaultHead(main));

        // After the server is reset, this third upload is expected to fail and end in a toast
        // instead of a new head.
        StubServer.reset();
        avatarChoice(main, R.id.tvCamera);
        camera = asked(main, MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop = asked(main, CROP);
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        waitUntil("the failure", () -> "上传失败".equals(toast()));
    }

    /** The system's permission prompt, answered with the given permissions granted and the others denied. */
    private static void answerPermissions(MainActivity main, String... granted) {
        Intent[] prompt = new Intent[1];
        waitUntil("permission request", () -> {
            // The same polling as asked(), but over plain started activities: intents that are not
            // the permission bridge are dropped.
            for (Intent i; prompt[0] == null && (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && BridgeActivity.class.getName().equals(i.getComponent().getClassName())) prompt[0] = i;
            }
            return prompt[0] != null;
        });
        Activity bridge = launch(BridgeActivity.class, prompt[0]);
        // The bridge's own permission request supplies the request code and names that are
        // answered below.
        PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean yes = Arrays.asList(granted).contains(asked.requestedPermissions[i]);
            results[i] = yes ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            // Granted permissions are also granted app-wide, so later self-checks by the app see
            // them.
            if (yes) shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions[i]);
        }
        // Delivers the answers directly, standing for the system prompt the bridge waits on.
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** Job 57: the cancellation screen; its button shows the customer-service WeChat id. */
    @Test
    public void accountCancellation() {
        MainActivity main = mine(WANG);
        // The cancellation row of the lottery layout (layoutWithdraw; shop mode uses
        // layoutWithdraw1).
        MyWithdrawActivity cancel = open(main, R.id.layoutWithdraw, MyWithdrawActivity.class);
        assertTrue(texts(cancel).contains("请联系客服办理"));
        click(cancel, R.id.tvShare);
        waitUntil("the dialog", () -> dialogTexts(cancel).contains("lucky_kefu01"));
    }
}
