/*
 * A LinearLayout with no added behaviour. Its three constructors pass straight to the parent, so
 * it can be built in code or inflated from XML with or without a default style.
 */
package com.veltelor.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 轮播等控件的容器（LinearLayout）
 */
public class ZoomFrameLayout extends LinearLayout {

    public ZoomFrameLayout(Context context) {
        super(context);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
