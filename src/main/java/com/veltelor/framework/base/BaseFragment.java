/*
 * Base fragment that rebuilds its wiring each time its view is created. It replaces the presenter,
 * inflates the subclass layout, binds it with ButterKnife, opens four preference groups and
 * creates the dialog and permission helpers. It then calls the subclass hooks initView and
 * initData, in that order. The BaseView callbacks pass presenter requests to these helpers. The
 * presenter is detached in onDestroy, and the bindings are released in onDetach and whenever the
 * view is recreated. getRequestId derives a hashed key from a stored UUID, the request parameters
 * and a context class.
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

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltelor.framework.R;
import com.veltelor.framework.base.callback.BasePresenter;
import com.veltelor.framework.base.callback.BaseView;
import com.veltelor.framework.constant.Constants;
import com.veltelor.framework.utils.ApplicationInfoUtil;
import com.veltelor.framework.utils.LogUtil;
import com.veltelor.framework.utils.MD5Util;
import com.veltelor.framework.utils.SHPUtil;
import com.veltelor.framework.utils.ToastUtil;
import com.veltelor.framework.utils.permission.AndPermissionUtil;
import com.veltelor.framework.widget.dialog.AlphaDialog;
import com.veltelor.framework.widget.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * Fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Weak reference to the host activity, reset at each view creation and used by the keyboard
     * helpers.
     */
    protected WeakReference<Activity> mActivity;
    /**
     * Root of the inflated layout, used by setText and by subclasses; null until onCreateView
     * runs.
     */
    protected View convertView;
    private Unbinder mUnbinder;
    private LoadingDialog loadingDialog;
    private AlphaDialog alphaDialog;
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
        //当前的加载方式：默认加载
        LogUtil.e(TAG);
        // The presenter and bindings of an earlier view of this fragment are released before they
        // are replaced.
        if (presenter != null) {
            presenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        presenter = this.createPresenterInstance();
        if (presenter != null) {
            // Attached with the fragment's context and this fragment as the BaseView to call back.
            presenter.attachView(getContext(), this);
        }
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container still supplies the layout parameters.
        convertView = inflater.inflate(getLayoutId(), container, false);
        // Bound before initView, so subclass ButterKnife fields are already set when initView
        // runs.
        mUnbinder = ButterKnife.bind(this, convertView);
        initSHP();
        // The dialogs exist before initData, so initData may call showDialog.
        initBaseView();
        initView();//初始化布局内容
        initData();//初始化数据
        return convertView;
    }//Fragment的视图开始加载

    /**
     * 初始化SharedPreferences分组[SHPUtil:自定义工具]
     */
    private void initSHP() {
        // The first two files are the ones BaseActivity opens; appInfoSHP also holds the UUID read
        // by getRequestId.
        userInfoSHP = new SHPUtil(getContext(), getString(R.string.shp_user_info_fileName));
        userConfigSHP = new SHPUtil(getContext(), getString(R.string.shp_user_configure_fileName));
        appInfoSHP = new SHPUtil(getContext(), getString(R.string.shp_app_info_fileName));
        appConfigSHP = new SHPUtil(getContext(), getString(R.string.shp_app_configure_fileName));
    }

    /**
     * 初始化baseView
     */
    private void initBaseView() {
        mActivity = new WeakReference<>(getActivity());
        andPermissionUtil = new AndPermissionUtil(getContext());
        loadingDialog = new LoadingDialog(getContext());
        alphaDialog = new AlphaDialog(getContext());

    }

    /**
     * 为了得到传递请求的唯一值
     *
     * @param paramsString 请求参数
     */
    protected String getRequestId(Context context, String paramsString) {
        // Null only before the first onCreateView, and then the result is the empty string.
        if (appInfoSHP != null) {
            // Example: a stored UUID u, paramsString "page=1" and a MainActivity context give
            // "u:page=1:mainactivity" before hashing, so the same three inputs always produce the
            // same id.
            String data = appInfoSHP.getParam(Constants.UUID) + ":" + paramsString + ":" + context.getClass()
                    .getSimpleName().toLowerCase();
            LogUtil.e("requestId:" + data);
            return MD5Util.getMD5Format(data);
        }
        return "";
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
            // mActivity is null before the first view is created, and its referent can be cleared
            // once the activity is collected, so these helpers expect a live host.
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
        // Only the presenter is released here. The bindings are released in onDetach, which the
        // fragment lifecycle calls after onDestroy.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

}
