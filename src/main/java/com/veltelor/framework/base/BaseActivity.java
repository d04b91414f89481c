/*
 * Base activity that gives every subclass a presenter, two shared-preference groups, a permission
 * helper, a loading dialog, a translucent dialog and an ImmersionBar-managed title bar. onCreate
 * builds these in order, and setContentView wraps the subclass layout in a common frame with the
 * title bar before binding views with ButterKnife. onDestroy releases them again. The BaseView
 * callbacks pass presenter requests for logs, toasts and dialogs to these helpers. Subclasses
 * supply only createPresenterInstance, and must call setContentView after super.onCreate because
 * it needs the ImmersionBar instance created there.
 */
package com.veltelor.framework.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.veltelor.framework.BaseApplication;
import com.veltelor.framework.R;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;
import com.veltelor.framework.utils.ApplicationInfoUtil;
import com.veltelor.framework.utils.LogUtil;
import com.veltelor.framework.utils.SHPUtil;
import com.veltelor.framework.utils.TitleBuilder;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.permission.AndPermissionUtil;
import com.veltelor.framework.widget.dialog.AlphaDialog;
import com.veltelor.framework.widget.dialog.LoadingDialog;

/**
 * Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Set by setContentView; stays null for a subclass that never calls it, which is why onDestroy
     * checks it.
     */
    private Unbinder mUnbinder;
    private LoadingDialog loadingDialog;
    private AlphaDialog alphaDialog;
    /**
     * Lowercased simple name of the runtime subclass, so logs from a LoginActivity carry the tag
     * "loginactivity".
     */
    private final String TAG = getClass().getSimpleName().toLowerCase();
    private static boolean debug = ApplicationInfoUtil.isDebug();
    protected P presenter;
    protected SHPUtil userInfoSHP, userConfigSHP;
    ImmersionBar immersionBar;
    protected AndPermissionUtil andPermissionUtil;
    protected TitleBuilder titleBuilder;//顶部导航条

    /**
     * May return null; every use of presenter in this class is guarded, so an activity without a
     * presenter is allowed.
     */
    protected abstract P createPresenterInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenterInstance();
        if (presenter != null) {
            // Passes this activity both as the context and as the BaseView the presenter calls
            // back; onDestroy detaches it.
            presenter.attachView(this, this);
        }
        // Registered with the application for as long as it lives; onDestroy removes the entry.
        BaseApplication.getInstance().register(this);
        initSHP();
        // Must exist before setContentView, which hands it the title bar view.
        immersionBar = ImmersionBar.with(this);
        initBaseView();
        //默认黑色
        changeStatusIconColor(true);
    }

    /**
     * @param isDark 是否深色
     */
    public void changeStatusIconColor(boolean isDark) {
        //android 大于等于 m
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //得到当前试图
            View decor = getWindow().getDecorView();
            if (decor != null) {
                //得到试图状态
                int ui = decor.getSystemUiVisibility();
                // Runs only on API 23 and later, where the flag exists. true sets the
                // light-status-bar flag, which draws dark status bar icons; false clears just that
                // bit and keeps every other visibility flag as it was.
                if (isDark) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            }
        }
    }

    /**
     * 初始化SharedPreferences分组[SHPUtil:自定义工具]
     */
    private void initSHP() {
        // Two preference files named by string resources; the fragment base classes open these
        // same two plus two app-level files.
        userInfoSHP = new SHPUtil(this, getString(R.string.shp_user_info_fileName));
        userConfigSHP = new SHPUtil(this, getString(R.string.shp_user_configure_fileName));
    }

    private void initBaseView() {
        // Created on each onCreate with this activity as their context.
        andPermissionUtil = new AndPermissionUtil(this);
        loadingDialog = new LoadingDialog(this);
        alphaDialog = new AlphaDialog(this);

    }

    /**
     * 给布局添加顶部，传入的布局会添加到add_main_context_frame区域
     */
    @Override
    public void setContentView(int layoutResID) {
        // Swaps the requested layout for activity_base and places the subclass layout inside its
        // add_main_context_frame, so every activity shares the same outer frame.
        super.setContentView(R.layout.activity_base);
        FrameLayout frameLayout = findViewById(R.id.add_main_context_frame);
        // Inflated without a parent, so the child's root takes the frame's default layout
        // parameters rather than its own layout attributes.
        frameLayout.addView(getLayoutInflater().inflate(layoutResID, null));

        //标题栏
        titleBuilder = new TitleBuilder(this);
        // Hands ImmersionBar the default title bar view so the bar is laid out below the status
        // bar; relies on immersionBar set in onCreate.
        immersionBar.titleBar(titleBuilder.getDefault().getView()).init();

        //布局加载完成后再绑定控件
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    public void log(String msg) {
        LogUtil.e(TAG, msg);
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context so the toast does not keep a reference to this activity.
        ToastUtil.mackToastSHORT(msg, getApplicationContext());
    }

    @Override
    public void showDialog() {
        // The first argument is true here and false in the showIrreversibleDialog variants; a null
        // message leaves the text to LoadingDialog.
        loadingDialog.showProgressDialog(true, null);
    }

    @Override
    public void showDialog(String msg) {
        loadingDialog.showProgressDialog(true, msg);
    }

    @Override
    public void showIrreversibleDialog() {
        loadingDialog.showProgressDialog(false, null);
    }

    @Override
    public void showIrreversibleDialog(String msg) {
        loadingDialog.showProgressDialog(false, msg);
    }

    @Override
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideProgressDialog();
        }
    }

    @Override
    public void showAlphaDialog() {
        alphaDialog.showAlphaDialog();
    }

    @Override
    public void hideAlphaDialog() {
        alphaDialog.hideAlphaDialog();
    }

    //打开软键盘
    protected void openDecor(View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED asks for the keyboard even though the user did not open it; v should be
            // a view that can take input focus.
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

    //关闭软键盘
    protected void closeDecor() {
        // peekDecorView returns null while the window has no decor yet, and then there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 给TextView设置文字
     *
     * @param id   TextView的id
     * @param text 文字
     */
    public void setText(int id, String text) {
        // The id must name a TextView in the current content; otherwise findViewById returns null
        // and the next line throws.
        TextView textView = findViewById(id);
        textView.setText(text);
    }

    /**
     * 给TextView设置文字颜色
     *
     * @param id    TextView的id
     * @param color 文字颜色，如：Color.RED
     */
    public void setTextColor(int id, int color) {
        TextView textView = findViewById(id);
        textView.setTextColor(color);
    }


    /*
     * 焦点到控件上
     * */
    protected void setViewFocus(View view) {
        // Also allowing focus in touch mode lets requestFocus succeed on touch screens for views
        // that are not focusable by default.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.findFocus();
    }

    protected String getProcessedString(String data, String defaultData) {
        // Blank text counts as missing: "  " yields defaultData, while " a " is returned
        // unchanged, without trimming.
        if (data == null) return defaultData;
        else if (data.trim().isEmpty()) return defaultData;
        else return data;
    }

    @Override
    protected void onDestroy() {
        // Releases in this order: the presenter, the ButterKnife bindings, the application
        // registry entry, and then the ImmersionBar state of this activity.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        BaseApplication.getInstance().unRegister(this);
        ImmersionBar.with(this).destroy();
    }
}
