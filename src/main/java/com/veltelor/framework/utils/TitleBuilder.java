/*
 * Configures the title bar in the host activity's layout, looking up its views by id once at
 * construction. Each setter changes one view and returns this, so calls chain. A later call
 * overrides an earlier one on the same view. getDefault shows the bar and the back button and
 * makes back finish the activity. setRightText and setRightImageResource also make their view
 * visible.
 */
package com.veltelor.framework.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.veltelor.framework.R;

/**
 * 顶部导航条（activity_base中的标题栏）
 */
public class TitleBuilder {
    private final Activity activity;
    private final View titleBar;
    private final ImageView backImg;
    private final TextView titleTxt;
    private final TextView rightTxt;
    private final ImageView rightImg;

    public TitleBuilder(Activity activity) {
        this.activity = activity;
        // Each id must exist in the activity's current layout, or the field stays null and the
        // first setter using it throws.
        titleBar = activity.findViewById(R.id.base_title_bar);
        backImg = activity.findViewById(R.id.base_title_back);
        titleTxt = activity.findViewById(R.id.base_title_text);
        rightTxt = activity.findViewById(R.id.base_title_right_text);
        rightImg = activity.findViewById(R.id.base_title_right_img);
    }

    /**
     * 默认：显示标题栏和返回键，返回键关闭页面
     */
    public TitleBuilder getDefault() {
        titleBar.setVisibility(View.VISIBLE);
        backImg.setVisibility(View.VISIBLE);
        // A later setLeftOnclick replaces this finishing listener.
        backImg.setOnClickListener(v -> activity.finish());
        return this;
    }

    public View getView() {
        return titleBar;
    }

    public TitleBuilder setTitle(String title) {
        titleTxt.setText(title);
        return this;
    }

    /**
     * Hides the whole bar, not just the title text.
     */
    public TitleBuilder hideTitle() {
        titleBar.setVisibility(View.GONE);
        return this;
    }

    public TitleBuilder hideBack() {
        backImg.setVisibility(View.GONE);
        return this;
    }

    public TitleBuilder setLeftImageResource(int resId) {
        // Changes only the back button's icon; its click action stays as set.
        backImg.setImageResource(resId);
        return this;
    }

    public TitleBuilder setLeftOnclick(View.OnClickListener listener) {
        backImg.setOnClickListener(listener);
        return this;
    }

    public TitleBuilder setRightText(String text) {
        rightTxt.setVisibility(View.VISIBLE);
        rightTxt.setText(text);
        return this;
    }

    public TitleBuilder setRightImageResource(int resId) {
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(resId);
        return this;
    }

    /**
     * 右侧文字和图片共用一个点击事件
     */
    public TitleBuilder setRightOnclick(View.OnClickListener listener) {
        // Setting one listener on both views means either tap triggers the same action.
        rightTxt.setOnClickListener(listener);
        rightImg.setOnClickListener(listener);
        return this;
    }

    /**
     * @param colorRes 颜色资源id
     */
    public TitleBuilder setbg(int colorRes) {
        // Takes a color resource id, not a color value; ContextCompat resolves it against the
        // activity's theme.
        titleBar.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }
}
