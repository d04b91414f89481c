/*
 * Inflates a placeholder view, optionally added beside a given view in that view's parent, and
 * switches it between loading, empty and error looks. A getter must run first: it builds the view
 * and stores its child views in fields that every state method uses, and the state methods return
 * quietly until then. A pull-to-refresh on the placeholder stops the spinner at once and notifies
 * the registered listener.
 */
package com.veltelor.framework.widget.emptyview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltelor.framework.R;

/**
 * 通用空数据占位图
 */
public class EmptyView {
    private static final String EMPTY_TXT = "没有数据";//缺省显示的字
    private static final String ERROR_TXT = "没有网络";//错误显示的字

    private Context context;
    private View contextView;

    /**
     * Null until a getter runs; the state methods use it to tell whether a view has been built.
     */
    private SwipeRefreshLayout emptyRefresh;//空占位
    private LinearLayout emptyContainerLin;
    private ImageView emptyImg;//空占位图
    private TextView emptyTxt;//空占位提示文本
    private OnEmptyViewClickListener onEmptyViewClickListener;

    public EmptyView(Context context) {
        this.context = context;
    }

    /**
     * contextView：占位图将被添加到其父控件中
     */
    public EmptyView(Context context, View contextView) {
        this.context = context;
        this.contextView = contextView;
    }

    /**
     * 返回占位控件，并添加到contextView的父控件中
     */
    public View getEmptyViewList() {
        return handleEmptyViewType(true);
    }

    /**
     * 返回占位控件，不添加到任何父控件
     */
    public View getEmptyViewContainer() {
        return handleEmptyViewType(false);
    }

    /**
     * Each call inflates a fresh view and overwrites the child fields, so later state changes
     * affect only the most recently returned view.
     */
    private View handleEmptyViewType(boolean addToParent) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        emptyContainerLin = view.findViewById(R.id.empty_container_lin);
        emptyRefresh = view.findViewById(R.id.empty_refresh);
        emptyImg = view.findViewById(R.id.empty_img);
        emptyTxt = view.findViewById(R.id.empty_txt);
        emptyRefresh.setColorSchemeColors(new int[]{ContextCompat.getColor(context, R.color.app_title)});
        emptyRefresh.setOnRefreshListener(() -> {
            emptyRefresh.setRefreshing(false);
            if (onEmptyViewClickListener != null)
                onEmptyViewClickListener.onEmptyViewClickListener();
        });
        // LinearLayout params fill the parent in both directions; they are set before the optional
        // addView so the parent receives them.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        // Requires the two-argument constructor with a contextView that is already attached to a
        // ViewGroup parent; otherwise the parent lookup fails.
        if (addToParent)
            ((ViewGroup) contextView.getParent()).addView(view);
        // A null click listener still marks the view clickable, so taps on the placeholder are
        // consumed instead of reaching views behind it.
        view.setOnClickListener(null);
        return view;
    }

    /**
     * 正在加载状态
     */
    public void showLoading() {
        if (emptyRefresh == null)
            return;
        // Hides the refresh layout, the image and the text, so the pull-to-refresh retry is
        // unavailable while loading.
        emptyRefresh.setVisibility(View.GONE);
        emptyImg.setVisibility(View.GONE);
        emptyTxt.setVisibility(View.GONE);
        emptyContainerLin.setOnClickListener(null);
    }

    /**
     * 空数据状态，显示默认缺省图
     */
    public void showEmpty() {
        if (emptyRefresh == null)
            return;
        emptyRefresh.setVisibility(View.VISIBLE);
        emptyImg.setVisibility(View.VISIBLE);
        // Clearing the background leaves only the image resource drawn.
        emptyImg.setBackgroundResource(0);
        emptyImg.setImageResource(R.mipmap.img_data_empty);
        emptyTxt.setVisibility(View.VISIBLE);
        emptyTxt.setText(EMPTY_TXT);
    }

    /**
     * 空数据状态，自定义图片和文字
     *
     * @param drawable -1显示网络错误图，0不显示图片，其他为图片资源id
     * @param str      提示文字，为空时显示默认文字
     */
    public void showEmpty(int drawable, String str) {
        if (emptyRefresh == null)
            return;
        emptyRefresh.setVisibility(View.VISIBLE);
        emptyImg.setBackgroundResource(0);
        // For example, showEmpty(0, null) hides the image and shows the default empty text, while
        // showEmpty(-1, "x") shows the network error picture with "x".
        if (-1 == drawable) {
            emptyImg.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.mipmap.img_net_err);
        } else if (0 == drawable) {
            emptyImg.setVisibility(View.GONE);
        } else {
            emptyImg.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(drawable);
        }
        emptyTxt.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(str))
            emptyTxt.setText(EMPTY_TXT);
        else
            emptyTxt.setText(str);
    }


    /**
     * 错误状态展示图样
     */
    public void showError() {
        if (emptyRefresh == null)
            return;
        emptyRefresh.setVisibility(View.VISIBLE);
        emptyImg.setVisibility(View.VISIBLE);
        emptyImg.setBackgroundResource(0);
        emptyImg.setImageResource(R.mipmap.img_net_err);
        emptyTxt.setVisibility(View.VISIBLE);
        emptyTxt.setText(ERROR_TXT);
    }

    /**
     * 背景颜色
     */
    public void setBackgroundColor(int color) {
        // Has no null guard, so it must follow a getter call.
        emptyContainerLin.setBackgroundColor(color);
    }

    /**
     * 下拉刷新监听事件
     */
    public void setOnEmptyViewClickListener(OnEmptyViewClickListener onEmptyViewClickListener) {
        this.onEmptyViewClickListener = onEmptyViewClickListener;
    }
}
