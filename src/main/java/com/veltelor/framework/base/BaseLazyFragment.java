/*
 * Base fragment that delays the subclass initData until its view exists and the host has reported
 * it visible through setUserVisibleHint, as ViewPager pages are. It then runs initData at most
 * once per created view. Both onCreateView and setUserVisibleHint call lazyLoadData, which checks
 * three flags, so whichever of the two events comes last triggers the load. Apart from that it
 * sets up the same presenter, four preference groups, dialogs and permission helper as the eager
 * base fragment, with the BaseView callbacks passing requests to them. Only the presenter is
 * released, in onDestroy.
 */
package com.veltelor.framework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltelor.framework.R;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;
import com.veltelor.framework.utils.ApplicationInfoUtil;
import com.veltelor.framework.utils.LogUtil;
import com.veltelor.framework.utils.SHPUtil;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.permission.AndPermissionUtil;
import com.veltelor.framework.widget.dialog.AlphaDialog;
import com.veltelor.framework.widget.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * Fragment基类:懒加载fragment
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends Fragment implements BaseView {
    //用来判断是否初始化视图
    private boolean isInitView;
    //对用户是否可见
    private boolean isVisible;
    //标记视图加载状态，是否加载过
    private boolean isFirstLoad = true;
    /**
     * Lazy loading runs initData once per view, only after the view exists and the fragment
     * has been reported visible.
     */
    protected View convertView;
    private LoadingDialog loadingDialog;
    private AlphaDialog alphaDialog;
    /**
     * Host activity held weakly; set in initBaseView and dereferenced by the keyboard helpers.
     */
    protected WeakReference<Activity> mActivity;
    /**
     * Lowercased simple name of the runtime subclass, used as the log tag.
     */
    private final String TAG = getClass().getSimpleName().toLowerCase();
    private static boolean debug = ApplicationInfoUtil.isDebug();
    protected P presenter;

    protected AndPermissionUtil andPermissionUtil;
    protected SHPUtil userInfoSHP, userConfigSHP, appInfoSHP, appConfigSHP;

    /**
     * May return null; every use of presenter here is guarded.
     */
    protected abstract P createPresenterInstance();

    /**
     * 此方法是让外部子类实现
     * 1、添加你的布局
     */
    protected abstract int getLayoutId();//获取XML布局文件

    protected abstract void initView();//初始化View

    protected abstract void initData();//初始化数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e(TAG);
        // Unlike BaseFragment, no views are bound here. Subclasses look them up from convertView.
        // The presenter of an earlier view of this fragment is detached before it is replaced.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = this.createPresenterInstance();
        if (presenter != null) {
            presenter.attachView(getContext(), this);
        }
        // Inflated without attaching; subclasses find their views on convertView from initView
        // onwards.
        convertView = inflater.inflate(getLayoutId(), container, false);
        // Preferences and helpers are ready before initView, and initBaseView marks the view as
        // created, so the lazyLoadData call below can load at once if the page is already visible.
        initSHP();
        initBaseView();
        initView();//初始化布局内容
        // Trace: a pager that reports the page visible before its view exists gets a skipped load
        // there, because isInitView is still false. This call then finds all three flags set and
        // runs initData.
        lazyLoadData();
        return convertView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs only; no setup happens here.
        LogUtil.e(TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.e("context   " + TAG);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //1、当前的加载方式：懒加载；
        // 2、作用场景：ViewPager+Fragment、FragmentTabHost等场景下，提高用户的体验，不滑动到，不做显示
        LogUtil.e("isVisibleToUser " + isVisibleToUser + "   " + TAG);
        // Becoming visible attempts the load. Becoming hidden only clears the flag, so loaded data
        // is kept and is not reloaded when the page is shown again.
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoadData();
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * 懒加载：视图已初始化且对用户可见时，只加载一次数据，并标记第一次加载完毕
     */
    private void lazyLoadData() {
        // Logging only; the decision is made below.
        if (isFirstLoad) {
            LogUtil.e("第一次加载  " + "isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + TAG);
        } else {
            LogUtil.e("不是第一次加载 " + "isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + TAG);
        }
        // Trace: a view created while hidden has isInitView true but isVisible false, so nothing
        // loads. A later setUserVisibleHint(true) completes the three conditions and initData
        // runs. isVisible starts false, so a host that never reports visibility never triggers
        // initData.
        if (isFirstLoad && isVisible && isInitView) {
            LogUtil.e("完成数据第一次加载   " + TAG);
            initData();
            // Cleared only after initData returns, so if initData throws, the load is still
            // pending.
            isFirstLoad = false;
        } else {
            LogUtil.e("不加载   " + TAG);
        }
    }


    /**
     * 初始化SharedPreferences分组[SHPUtil:自定义工具]
     */
    private void initSHP() {
        // The same four preference files as the eager base fragment, reopened for each new view.
        userInfoSHP = new SHPUtil(getContext(), getString(R.string.shp_user_info_fileName));
        userConfigSHP = new SHPUtil(getContext(), getString(R.string.shp_user_configure_fileName));
        appInfoSHP = new SHPUtil(getContext(), getString(R.string.shp_app_info_fileName));
        appConfigSHP = new SHPUtil(getContext(), getString(R.string.shp_app_configure_fileName));
    }

    /**
     * 初始化baseView
     */
    private void initBaseView() {
        // Set before initView and lazyLoadData run. A new view needs its data again, so the first
        // load is due once more.
        isInitView = true;
        isFirstLoad = true;
        // Reset for each view; keyboard helpers need it to still point at a live activity.
        mActivity = new WeakReference<>(getActivity());
        andPermissionUtil = new AndPermissionUtil(getContext());
        loadingDialog = new LoadingDialog(getContext());
        alphaDialog = new AlphaDialog(getContext());

    }



    @Override
    public void log(String msg) {
        LogUtil.e(TAG, msg);
    }

    @Override
    public void showToast(String msg) {
        // requireContext throws when the fragment is not attached, so toasts can only be shown
        // while it is attached.
        ToastUtil.mackToastSHORT(msg, requireContext().getApplicationContext());
    }

    @Override
    public void showDialog() {
        // The dialog helpers are created in onCreateView, so the dialog methods need the view to
        // have been created first.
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
        loadingDialog.hideProgressDialog();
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
            // mActivity is null before the first view is created, so this helper needs the view to
            // exist and the host to be alive.
            InputMethodManager imm = (InputMethodManager) mActivity.get().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

    //关闭软键盘
    protected void closeDecor() {
        View view = mActivity.get().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.get().getSystemService(Context.INPUT_METHOD_SERVICE);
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
        // Searches only this fragment's layout; the id must name a TextView there.
        TextView textView = convertView.findViewById(id);
        textView.setText(text);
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
        // unchanged.
        if (data == null) return defaultData;
        else if (data.trim().isEmpty()) return defaultData;
        else return data;
    }

    @Override
    public void onDestroy() {
        // Only the presenter is released; this class binds no views, so there is nothing to
        // unbind.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
