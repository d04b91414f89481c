/*
 * Hosts the app's bottom-tab main screen. Each tab tap, incoming intent or logout callback goes
 * through showFragment, which recolours the tab bar and, in one transaction, hides every page
 * fragment created so far and adds or shows the chosen one. Page fragments are created lazily and
 * kept in fields, so a page keeps its state while hidden. On creation the screen picks one of two
 * tab sets from DownloadUtil.isOpen, listens on RxBus for LoginBean events to reload a records
 * page, and asks the presenter for update info, which returns through onSuccessApi to versionApi
 * to offer an APK download. A back press must be repeated within two seconds to leave.
 */
package com.bridelix.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridelix.cloud.MyApplication;
import com.bridelix.cloud.R;
import com.bridelix.cloud.bean.VersionBean;
import com.bridelix.cloud.contract.MainPageContract;
import com.bridelix.cloud.fragment.BuyRecordsPageFragment;
import com.bridelix.cloud.fragment.HomeAllPageFragment;
import com.bridelix.cloud.fragment.HomeGoodsPageFragment;
import com.bridelix.cloud.fragment.MinePageFragment;
import com.bridelix.cloud.fragment.RecordPageFragment;
import com.bridelix.cloud.fragment.RewardPageFragment;
import com.bridelix.cloud.fragment.ShopGoodsPageFragment;
import com.bridelix.cloud.presenter.MainPagePresenter;
import com.bridelix.cloud.utils.DownloadUtil;
import com.bridelix.cloud.utils.Skip;
import com.veltelor.framework.base.BaseActivity;
import com.veltelor.framework.bean.LoginBean;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.constant.Extras;
import com.veltelor.framework.constant.RequestCode;
import com.veltelor.framework.utils.RxBus;
import com.veltelor.framework.utils.UserUtil;
import com.veltelor.framework.widget.dialog.AppDialog;
import com.veltelor.framework.widget.dialog.callback.OnAppSureAndCancelListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<MainPagePresenter> implements MainPageContract.View {

    /**
     * Tab identifiers shared by showFragment, onNewIntent's "type" extra and the click handler.
     * Each of the seven values 0 to 6 picks one page and one tab highlight, and any other value
     * matches no case in showFragment.
     */
    public final static int TYPE_HOME_GOODS = 0;
    public final static int TYPE_HOME = 1;
    public final static int TYPE_REWARD = 2;
    public final static int TYPE_RECORD = 3;
    public final static int TYPE_MINE = 4;

    public final static int TYPE_SHOP_GOODS = 5;//商品
    public final static int TYPE_BUY_RECORD = 6;
    @BindView(R.id.img_homepage_goods)
    ImageView img_homepage_goods;
    @BindView(R.id.img_shops_goods)
    ImageView img_shops_goods;
    @BindView(R.id.img_homepage)
    ImageView imgHomepage;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.iv_buy_record)
    ImageView iv_buy_record;
    @BindView(R.id.img_reward)
    ImageView img_reward;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_homepage_goods)
    TextView tv_homepage_goods;
    @BindView(R.id.tv_homepage)
    TextView tvHomePage;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_buy_record)
    TextView tv_buy_record;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_shops_goods)
    TextView tv_shops_goods;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    @BindView(R.id.layout_shops_goods)
    LinearLayout layout_shops_goods;
    @BindView(R.id.layout_homepage_goods)
    LinearLayout layout_homepage_goods;
    @BindView(R.id.layout_homepage)
    LinearLayout layout_homepage;
    @BindView(R.id.layout_buy_record)
    LinearLayout layout_buy_record;
    @BindView(R.id.layout_reward)
    LinearLayout layout_reward;
    @BindView(R.id.layout_record)
    LinearLayout layout_record;
    @BindView(R.id.layout_mine)
    LinearLayout layout_mine;

    /**
     * One field per page, null until showFragment first opens that page. After that the same
     * instance is only hidden and shown again, never replaced within this activity.
     */
    private RecordPageFragment recordPageFragment;
    private HomeAllPageFragment mHomePageFragment;
    private MinePageFragment minePageFragment;
    private RewardPageFragment rewardPageFragment;
    private HomeGoodsPageFragment homeGoodsPageFragment;
    private ShopGoodsPageFragment shopGoodsPageFragment;
    private BuyRecordsPageFragment buyRecordsPageFragment;
    /**
     * Last tab passed to showFragment, including values outside the TYPE constants when they
     * arrive through onNewIntent.
     */
    private int selected_tab = TYPE_HOME_GOODS;
    /**
     * Held so onDestroy can dispose the RxBus login subscription created in onCreate.
     */
    private Disposable loginSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Pages restored from saved state are removed: the fields that track the pages start null,
        // so showFragment adds new ones and could not hide the restored ones.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) restored.remove(fragment);
            restored.commitNow();
        }
        initView();

        // On each LoginBean event at most one page reloads: the record page if it was ever opened,
        // otherwise the buy-records page if that one exists. When neither exists nothing happens,
        // and a page is reloaded even while it is hidden.
        loginSubscribe = RxBus.getDefault().toObservable(LoginBean.class)
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        if (recordPageFragment != null) {
                            recordPageFragment.loadData();
                        } else if (buyRecordsPageFragment != null) {
                            buyRecordsPageFragment.loadData();
                        }
                    }
                });
        // Chooses the visible tab set: when isOpen is true the buy-record and shop-goods tabs
        // replace the record, homepage and reward tabs. The home-goods and mine tabs are not
        // touched here and keep their layout visibility.
        if (DownloadUtil.isOpen()) {
            layout_record.setVisibility(View.GONE);
            layout_homepage.setVisibility(View.GONE);
            layout_reward.setVisibility(View.GONE);
            layout_buy_record.setVisibility(View.VISIBLE);
            layout_shops_goods.setVisibility(View.VISIBLE);

        } else {
            layout_homepage.setVisibility(View.VISIBLE);
            layout_record.setVisibility(View.VISIBLE);
            layout_reward.setVisibility(View.VISIBLE);
            layout_buy_record.setVisibility(View.GONE);
            layout_shops_goods.setVisibility(View.GONE);
        }
        // The presenter call runs last, after initView has created downloadUtil, which versionApi
        // needs when the result arrives.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("version_name", "1.0.4");
        presenter.getUpdateVersionApi(map);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "type" extra falls back to the home-goods tab; for example an intent carrying
        // type 2 opens the reward page.
        selected_tab = intent.getIntExtra("type", TYPE_HOME_GOODS);
        showFragment(selected_tab);
    }

    /**
     * Buy-records and mine are gated on UserUtil.isLogin. Without a login the tap opens the login
     * screen instead and the current tab stays as it was, while the other tabs switch at once.
     */
    @OnClick({R.id.layout_homepage_goods, R.id.layout_homepage, R.id.layout_record, R.id.layout_mine, R.id.layout_shops_goods, R.id.layout_buy_record, R.id.layout_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_shops_goods:
                showFragment(TYPE_SHOP_GOODS);
                break;
            case R.id.layout_homepage_goods:
                showFragment(TYPE_HOME_GOODS);
                break;
            case R.id.layout_homepage:
                showFragment(TYPE_HOME);
                break;
            case R.id.layout_record:
                showFragment(TYPE_RECORD);
                break;
            case R.id.layout_reward:
                showFragment(TYPE_REWARD);
                break;
            case R.id.layout_buy_record:
                if (UserUtil.isLogin()) {
                    showFragment(TYPE_BUY_RECORD);
                } else {
                    Skip.toLogin(this, Extras.MAIN_LOGIN_TYPE, -1);
                }

                break;
            case R.id.layout_mine:
                if (UserUtil.isLogin()) {
                    showFragment(TYPE_MINE);
                } else {
                    Skip.toLogin(this, Extras.MAIN_LOGIN_TYPE, -1);
                }

                break;
        }
    }


    /**
     * Runs from onCreate after any restored fragments were removed, so the home-goods page is
     * always the first page added. The permission callback ignores its argument.
     */
    private void initView() {
        titleBuilder.hideTitle();
        downloadUtil = new DownloadUtil(this);
        showFragment(TYPE_HOME_GOODS);
        andPermissionUtil.checkPermission(permission -> {

        });
    }

    /**
     * Created in initView and used only by versionApi's download actions.
     */
    private DownloadUtil downloadUtil;

    /**
     * Shows an update dialog only for non-null data whose version_code is above 5; otherwise
     * nothing happens. Status 1 gives a dialog with only a download button and passes true to
     * downloadApk. Any other status gives download and cancel buttons and passes false, and cancel
     * does nothing.
     */
    public void versionApi(VersionBean data) {
        if (data != null) {
            String description = data.description;
            if (data.version_code > 5) {//发现新版本
                String name = "";
                // The file name is the text after the last separator of download_url, so a URL
                // ending in /files/app_v2.apk yields app_v2.apk. With an empty URL the name is
                // built from the app name instead, for example version_name 2.0 gives
                // APPLICATION_NAME followed by _V2.0.apk.
                if (!TextUtils.isEmpty(data.download_url)) {
                    name = data.download_url.substring(data.download_url.lastIndexOf(File.separator) + 1);
                    System.out.println("name=" + name);
                } else {
                    name = Constants.APPLICATION_NAME + "_V" + data.version_name + ".apk";
                }
                if (data.status == 1) {//强制更新
                    String title = getString(R.string.dialog_update_forced_txt) + data.version_name;
                    // The description line is added only when description is non-empty, prefixed
                    // by the description label string.
                    String detail = TextUtils.isEmpty(description) ? "" : getString(R.string.version_update_description_txt) + description;
                    String fileName = name;
                    AppDialog.getDialogShow(this, title, detail, getString(R.string.dialog_update_download_txt), () -> {
                        downloadUtil.downloadApk(data.download_url, fileName, description, true);
                    });

                } else {
                    // Unlike the status 1 branch, this title does not append version_name.
                    String title = getString(R.string.dialog_update_forced_txt);
                    String detail = TextUtils.isEmpty(description) ? "" : getString(R.string.version_update_description_txt) + description;
                    String fileName = name;
                    AppDialog.getDialogShowAndCancel(this, title, detail, getString(R.string.dialog_update_sure_txt), getString(R.string.dialog_update_cancel_txt), new OnAppSureAndCancelListener() {
                        @Override
                        public void onDialogSure() {
                            downloadUtil.downloadApk(data.download_url, fileName, description, false);
                        }

                        @Override
                        public void onDialogCancel() {

                        }
                    });
                }
            }
        }
    }


    /**
     * Public so other code holding this activity can switch tabs. A type outside the seven
     * constants matches no case: the tab bar is left unchanged and the transaction hides every
     * page without showing another, leaving the content frame blank.
     */
    public void showFragment(int type) {
        selected_tab = type;
        switch (type) {
            case TYPE_HOME_GOODS:
                // unselectAllTabs resets every tab to its unselected icon and grey text first, then only
                // the chosen tab is marked in red.
                unselectAllTabs();
                img_homepage_goods.setImageResource(R.mipmap.ic_main_homepage_selected);
                tv_homepage_goods.setTextColor(getResources().getColor(R.color.red2_text));
                break;
            case TYPE_HOME:
                unselectAllTabs();
                // The homepage and shop-goods tabs share the same selected icon, as do the record
                // and buy-record tabs.
                imgHomepage.setImageResource(R.mipmap.iconmybuyhistory);
                tvHomePage.setTextColor(getResources().getColor(R.color.red2_text));
                break;
            case TYPE_REWARD:
                unselectAllTabs();
                img_reward.setImageResource(R.mipmap.ic_main_reward_selected);
                tv_reward.setTextColor(getResources().getColor(R.color.red2_text));
                break;
            case TYPE_RECORD:
                unselectAllTabs();

                ivRecord.setImageResource(R.mipmap.ic_record_selected);
                tvRecord.setTextColor(getResources().getColor(R.color.red2_text));
                break;

            case TYPE_MINE:
                unselectAllTabs();
                ivMine.setImageResource(R.mipmap.ic_main_user_selected);
                tvMine.setTextColor(getResources().getColor(R.color.red2_text));
                break;

            case TYPE_SHOP_GOODS:
                unselectAllTabs();
                img_shops_goods.setImageResource(R.mipmap.iconmybuyhistory);
                tv_shops_goods.setTextColor(getResources().getColor(R.color.red2_text));
                break;

            case TYPE_BUY_RECORD:
                unselectAllTabs();
                iv_buy_record.setImageResource(R.mipmap.ic_record_selected);
                tv_buy_record.setTextColor(getResources().getColor(R.color.red2_text));
                break;

        }

        // All hides and the single add or show go into one transaction, so the old page disappears
        // and the new one appears in the same commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Hiding first is what keeps only one page visible. Every created page is hidden,
        // including the one about to be shown, and the following show reverses that for the chosen
        // one.
        hideAllFragment(transaction);

        switch (type) {
            case TYPE_HOME_GOODS:

                if (homeGoodsPageFragment == null) {
                    homeGoodsPageFragment = new HomeGoodsPageFragment();
                    // Pages are added into main_content_frame without a tag and are reached only
                    // through these fields.
                    transaction.add(R.id.main_content_frame, homeGoodsPageFragment);
                } else {
                    transaction.show(homeGoodsPageFragment);
                }

                break;
            case TYPE_HOME:

                if (mHomePageFragment == null) {
                    mHomePageFragment = new HomeAllPageFragment();
                    transaction.add(R.id.main_content_frame, mHomePageFragment);
                } else {
                    transaction.show(mHomePageFragment);
                }

                break;
            case TYPE_REWARD:

                if (rewardPageFragment == null) {
                    rewardPageFragment = new RewardPageFragment();
                    transaction.add(R.id.main_content_frame, rewardPageFragment);
                } else {
                    transaction.show(rewardPageFragment);
                }

                break;
            case TYPE_RECORD:

                if (recordPageFragment == null) {
                    recordPageFragment = new RecordPageFragment();
                    transaction.add(R.id.main_content_frame, recordPageFragment);
                } else {
                    transaction.show(recordPageFragment);
                }

                break;

            case TYPE_MINE:


                if (minePageFragment == null) {
                    minePageFragment = new MinePageFragment();
                    transaction.add(R.id.main_content_frame, minePageFragment);
                } else {
                    transaction.show(minePageFragment);
                }
                // The logout listener is set on every visit to the mine tab, replacing the
                // previous one; a logout sends the user back to the home-goods tab.
                minePageFragment.setOnLoginOutListener(new MinePageFragment.OnLoginOutListener() {
                    @Override
                    public void onLoginOut() {
                        showFragment(TYPE_HOME_GOODS);
                    }
                });

                break;
            case TYPE_SHOP_GOODS:

                if (shopGoodsPageFragment == null) {
                    shopGoodsPageFragment = new ShopGoodsPageFragment();
                    transaction.add(R.id.main_content_frame, shopGoodsPageFragment);
                } else {
                    transaction.show(shopGoodsPageFragment);
                }

                break;
            case TYPE_BUY_RECORD:

                if (buyRecordsPageFragment == null) {
                    // The buy-records page is built through its getInstance factory with argument
                    // 0 rather than through a constructor.
                    buyRecordsPageFragment = BuyRecordsPageFragment.getInstance(0);
                    transaction.add(R.id.main_content_frame, buyRecordsPageFragment);
                } else {
                    transaction.show(buyRecordsPageFragment);
                }

                break;
        }

        // commitAllowingStateLoss lets a tab switch from onNewIntent or a logout callback proceed
        // even after state is saved, at the cost that such a change can be lost if the activity is
        // recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Resets all seven tabs to their unselected icon and grey text. showFragment calls it before
     * marking the chosen tab, so exactly one tab is highlighted after a valid switch.
     */
    private void unselectAllTabs() {
        img_homepage_goods.setImageResource(R.mipmap.ic_main_homepage_unselected);
        tv_homepage_goods.setTextColor(getResources().getColor(R.color.grey_text));
        imgHomepage.setImageResource(R.mipmap.iconmybuyhistory_np);
        tvHomePage.setTextColor(getResources().getColor(R.color.grey_text));
        img_reward.setImageResource(R.mipmap.ic_main_reward);
        tv_reward.setTextColor(getResources().getColor(R.color.grey_text));
        ivRecord.setImageResource(R.mipmap.ic_main_unive_unselected);
        tvRecord.setTextColor(getResources().getColor(R.color.grey_text));
        ivMine.setImageResource(R.mipmap.ic_main_user_unselected);
        tvMine.setTextColor(getResources().getColor(R.color.grey_text));
        iv_buy_record.setImageResource(R.mipmap.ic_main_unive_unselected);
        tv_buy_record.setTextColor(getResources().getColor(R.color.grey_text));
        img_shops_goods.setImageResource(R.mipmap.iconmybuyhistory_np);
        tv_shops_goods.setTextColor(getResources().getColor(R.color.grey_text));
    }


    /**
     * Only adds hide operations for pages already created; null fields are skipped, so a call made
     * before any page exists adds nothing.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (homeGoodsPageFragment != null)
            transaction.hide(homeGoodsPageFragment);
        if (mHomePageFragment != null)
            transaction.hide(mHomePageFragment);
        if (rewardPageFragment != null)
            transaction.hide(rewardPageFragment);
        if (recordPageFragment != null)
            transaction.hide(recordPageFragment);
        if (minePageFragment != null)
            transaction.hide(minePageFragment);

        if (shopGoodsPageFragment != null)
            transaction.hide(shopGoodsPageFragment);

        if (buyRecordsPageFragment != null)
            transaction.hide(buyRecordsPageFragment);

    }


    /**
     * Supplies the presenter instance for the BaseActivity type parameter; onCreate uses presenter
     * to request update info.
     */
    @Override
    protected MainPagePresenter createPresenterInstance() {
        return new MainPagePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the mine fragment (code 10 the reward fragment) only with RESULT_OK and
        // only if that fragment exists.
        // Codes 1, 3 and 10001 also need non-null data, while code 4 is forwarded even when data
        // is null.
        if (resultCode == RESULT_OK) {
            // Request codes not listed here are handled only by super.onActivityResult.
            switch (requestCode) {
                case MinePageFragment.REQUEST_CODE_TAKE_PHOTO:
                    if (minePageFragment != null && null != data) {
                        minePageFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                case RequestCode.PHOTO_REQUEST:
                    if (minePageFragment != null && null != data) {
                        minePageFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                case MinePageFragment.REQUEST_CODE_CROP_PHOTO:
                    if (minePageFragment != null && null != data) {
                        minePageFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;

                case MinePageFragment.REQUEST_CODE_NICKNAME:
                    if (minePageFragment != null) {
                        minePageFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                case Extras.REQCODE:
                    if (rewardPageFragment != null) {
                        rewardPageFragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    private boolean isExit = false;

    /**
     * Every key returns false without calling super.onKeyDown, and back presses go only to
     * exitByDoubleClick.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByDoubleClick();
        }
        return false;
    }

    /**
     * isExit opens a two-second window. A first back at time 0 shows the toast and sets the flag,
     * and a second back at 1.5 s finishes the activity and calls MyApplication.exit. A second back
     * at 2.5 s instead finds the flag already reset by the timer and shows the toast again.
     */
    private void exitByDoubleClick() {


        if (!isExit) {
            isExit = true;
            showToast(getString(R.string.toast_app_exit_txt));
            // A new Timer is created for each first press; its task runs on the timer's own thread
            // and only clears the flag.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
            MyApplication.exit();
        }
    }

    /**
     * Presenter success callback from MainPageContract.View. The bean may be null, which
     * versionApi ignores.
     */
    @Override
    public void onSuccessApi(VersionBean bean) {
        versionApi(bean);
    }

    /**
     * Same tab switch as tapping the reward tab, for callers outside the click handler.
     */
    public void toReward() {
        showFragment(TYPE_REWARD);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the sticky LoginBean event and disposes the subscription, so the callback, which
        // reads this activity's page fields, stops receiving events.
        RxBus.getDefault().removeStickyEvent(LoginBean.class);
        loginSubscribe.dispose();
    }

}
