/*
 * Robolectric tests of MainActivity's start-up and its bottom bar: the update dialog with its
 * download, notification and install intent; forced updates and bad download URLs; the runtime
 * permission request and its settings dialog; tab selection, the Mine gate and the double-Back
 * exit; recreation from saved state; and the web pages opened with their title and URL. Small
 * helpers read the latest shown dialog as text, press its buttons and settle. answerPermissions
 * plays the system's prompt by following the permission library's bridge activity and granting
 * only the permissions named.
 */
package com.bridelix.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bridelix.cloud.MainSteps.asked;
import static com.bridelix.cloud.MainSteps.shownFragment;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bridelix.cloud.activity.LoginActivity;
import com.bridelix.cloud.activity.MainActivity;
import com.bridelix.cloud.activity.WebViewActivity;
import com.bridelix.cloud.bean.VersionBean;
import com.veltelor.framework.constant.Constants;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class MainTabsTest extends AppTest {

    /**
     * The two runtime permissions that MainActivity asks for at start, in the order it asks.
     */
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE, STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog exists or the latest one was closed, so callers'
        // contains checks count a closed dialog as none.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Settles after the click so that the work the button posts has run before the next
        // assertion.
        settle();
    }

    /**
     * A tab is given as {container, label, icon, selected icon resource}; it counts as selected
     * only when the label is red and the icon was created from that resource.
     */
    private static boolean selected(MainActivity main, int[] tab) {
        return ((TextView) main.findViewById(tab[1])).getCurrentTextColor() == main.getResources().getColor(R.color.red2_text)
                && shadowOf(((ImageView) main.findViewById(tab[2])).getDrawable()).getCreatedFromResId() == tab[3];
    }

    /** The system's permission prompt that MainActivity's start opens, answered as the user chooses; gives what it asked. */
    private static String answerPermissions(MainActivity main, String... granted) {
        // The request runs through a started bridge activity, so the helper waits for that start
        // before following it.
        waitUntil("permission request", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity bridge = follow(main, BridgeActivity.class);
        PermissionsRequest asked = shadowOf(bridge).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // Each asked permission is granted only if named by the caller; with none named, every
            // permission is denied.
            results[i] = Arrays.asList(granted).contains(asked.requestedPermissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            // Granted permissions are also granted on the shadow application, so later permission
            // checks and later launches see them.
            if (results[i] == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions[i]);
        }
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        settle();
        // Returns the asked permissions joined with commas; asking for both with nothing granted
        // gives PHONE + "," + STORAGE.
        return String.join(",", asked.requestedPermissions);
    }

    private static Intent started(Activity activity, String action) {
        // Drains the started intents until one has the action; the others are consumed on the way,
        // and null comes back when none matches.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) if (action.equals(i.getAction())) return i;
        return null;
    }

    /** Job 3: the update dialog, the download from the server with its notification, then the install prompt. */
    @Test
    public void updateCheckDownloadsAndPromptsInstall() throws Exception {
        // Points external storage at BASE_PATH, so the downloaded APK lands where the test reads
        // it.
        ShadowEnvironment.setExternalStorageDirectory(Constants.BASE_PATH.toPath());
        MainActivity main = launch(MainActivity.class);
        waitUntil("update dialog", () -> dialogText().contains("发现新版本"));
        assertTrue(dialogText(), dialogText().contains("1.修复已知问题") && dialogText().contains("以后再说"));
        clickDialog(R.id.dialog_sure_txt);
        assertEquals("开始下载…", toast());
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download creates its notification channel with this name.
        assertEquals("爱开车主", nm.getNotificationChannel("ikaicar001").getName());
        waitUntil("install prompt", () -> dialogText().contains("安装应用"));
        assertTrue(dialogText().contains("取消"));
        // Once the download finishes, no notification is left active.
        assertEquals(0, nm.getActiveNotifications().length);
        File apk = new File(Constants.BASE_PATH, "Bridelix/app_V1.0.5.apk");
        assertEquals("APK 1.0.5", new String(Files.readAllBytes(apk.toPath())));
        clickDialog(R.id.dialog_sure_txt);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent carries a FileProvider content URI, not a file path, with the
        // package-archive MIME type.
        assertEquals("content://com.bridelix.cloud.fileprovider/external/Bridelix/app_V1.0.5.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** Forced update: one button, the progress dialog, an install prompt whose other button quits; bad URLs toast. */
    @Test
    public void updateForcedAndBadUrls() {
        MainActivity main = launch(MainActivity.class);
        waitUntil("update dialog", () -> dialogText().contains("发现新版本"));
        VersionBean v = new VersionBean();
        v.version_code = 5;
        // Feeds a version reply straight to the screen; with this code the dialog still offers the
        // later button.
        main.versionApi(v);
        assertTrue(dialogText().contains("以后再说"));
        v.version_code = 7;
        v.version_name = "1.0.7";
        v.download_url = "http://127.0.0.1:18080/files/app_V1.0.5.apk";
        // status 1 makes the update forced: the dialog then shows a single download button.
        v.status = 1;
        main.versionApi(v);
        assertEquals("发现新版本 1.0.7 | 立即下载 | ", dialogText());
        clickDialog(R.id.dialog_sure_txt);
        waitUntil("install prompt", () -> dialogText().contains("安装应用"));
        assertTrue(dialogText().contains("退出应用"));
        // During a forced download a progress dialog with the dialog_seek bar was shown and then
        // closed.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.dialog_seek) != null && !d.isShowing()));
        clickDialog(R.id.dialog_cancel_txt);
        // In the forced install prompt the other button quits, finishing MainActivity.
        assertTrue(main.isFinishing());
        // An archive of another type and an empty URL each end with the download-failure toast.
        for (String url : new String[]{"http://127.0.0.1:18080/files/app.zip", ""}) {
            v.download_url = url;
            main.versionApi(v);
            clickDialog(R.id.dialog_sure_txt);
            assertEquals("下载失败", toast());
        }
    }

    /** Job 4: the phone and storage request; refused for good, the dialog that opens the app's settings page. */
    @Test
    public void permissionsRefusedOpenSettings() {
        MainActivity main = launch(MainActivity.class);
        // With nothing granted, both permissions are asked in one request.
        assertEquals(PHONE + "," + STORAGE, answerPermissions(main));
        waitUntil("settings dialog", () -> dialogText().contains("去设置"));
        // The settings dialog names the first refused permission, here the phone one.
        assertTrue(dialogText(), dialogText().contains("应用需要电话权限，请前往设置中开启"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        settle();
        // The negative button opens the system's settings page for this package.
        Intent settings = started(main, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        assertEquals("package:com.bridelix.cloud", settings.getData().toString());
    }

    /** The first refused permission names the dialog; a refusal the system may ask again shows none; granted asks nothing. */
    @Test
    public void permissionRules() {
        MainActivity main = launch(MainActivity.class);
        // Phone granted and storage refused: the dialog then names the storage permission.
        answerPermissions(main, PHONE);
        waitUntil("settings dialog", () -> dialogText().contains("去设置"));
        assertTrue(dialogText(), dialogText().contains("应用需要存储权限"));
        ShadowDialog.getLatestDialog().dismiss();

        // When the system may ask again, a refusal shows no settings dialog, and the relaunch asks
        // only for the storage permission that is still missing.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        main = launch(MainActivity.class);
        assertEquals(STORAGE, answerPermissions(main));
        assertFalse(dialogText().contains("去设置"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // No started intent has an empty action, so this only drains the queue before the next
        // launch.
        started(main, "");
        main = launch(MainActivity.class);
        // With both permissions granted, the launch starts no bridge activity, or anything else.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Job 5: each tab shows its fragment in red; Mine logged out opens LoginActivity; Back twice closes the app. */
    @Test
    public void bottomTabsGateAndDoubleBackExit() {
        MainActivity main = launch(MainActivity.class);
        assertEquals("HomeGoodsPageFragment", shownFragment(main));
        int[] homeGoods = {R.id.layout_homepage_goods, R.id.tv_homepage_goods, R.id.img_homepage_goods, R.mipmap.ic_main_homepage_selected};
        assertTrue(selected(main, homeGoods));
        // Outside shop mode the shop-goods tab is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.layout_shops_goods).getVisibility());
        int[][] tabs = {{R.id.layout_homepage, R.id.tv_homepage, R.id.img_homepage, R.mipmap.iconmybuyhistory},
                {R.id.layout_reward, R.id.tv_reward, R.id.img_reward, R.mipmap.ic_main_reward_selected},
                {R.id.layout_record, R.id.tv_record, R.id.iv_record, R.mipmap.ic_record_selected}};
        String[] fragments = {"HomeAllPageFragment", "RewardPageFragment", "RecordPageFragment"};
        // Each tab shows its own fragment and turns red, while the home-goods tab loses its red.
        for (int i = 0; i < tabs.length; i++) {
            tap(main, tabs[i][0]);
            assertEquals(fragments[i], shownFragment(main));
            assertTrue(selected(main, tabs[i]));
            assertFalse(selected(main, homeGoods));
        }
        tap(main, R.id.layout_mine);
        // Signed out, Mine starts LoginActivity and leaves the records page shown.
        assertEquals("LoginActivity", asked(main));
        assertEquals("RecordPageFragment", shownFragment(main));
        tap(main, R.id.layout_homepage_goods);
        assertEquals("HomeGoodsPageFragment", shownFragment(main));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first Back only toasts; a second Back right after it finishes the activity.
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** Rebuilt from saved state, as on a rotation, Main shows the one page it adds, with no restored page beside it. */
    @Test
    public void recreatedShowsOnePage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        controller.recreate();
        settle();
        // shownFragment joins the names of all visible fragments, so a single name proves that no
        // restored page is shown beside the new one.
        assertEquals("HomeGoodsPageFragment", shownFragment(controller.get()));
    }

    /** Job 8: the agreement, rules and about pages open with their title; the page itself loads nothing here. */
    @Test
    public void webPagesOpenWithTitle() {
        // Signs in first, so that Mine opens its page, where the About row lives, instead of
        // starting LoginActivity.
        login("13900000001");
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.layoutAgreement);
        assertPage(login, "用户协议", "https://h5.service.example/#/app/userAgreement");
        tap(login, R.id.tvYinsiAgreement);
        assertPage(login, "隐私协议", "https://h5.service.example/#/app/privacy");

        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.layout_homepage);
        tap(main, R.id.layoutPrized);
        assertPage(main, "开奖规则", "https://h5.app.example/#/app/lotte");
        tap(main, R.id.layoutActive);
        assertPage(main, "活动规则", "https://h5.app.example/#/app/rule");
        tap(main, R.id.layout_mine);
        tap(main, R.id.layoutAbout);
        assertPage(main, "关于我们", "https://h5.app-site.example/#/app/about");
    }

    private static void assertPage(Activity from, String title, String url) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Builds the web screen from the started intent, so the title and URL come from its extras
        // as the app sent them.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertTrue(texts(web), texts(web).startsWith(title));
        // The shadow WebView records the URL it was asked to load without fetching it.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
