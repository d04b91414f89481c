/*
 * A ViewFlipper that cycles through the views handed to setViews. It reads the flip interval and
 * an optional animation duration from XML attributes, then loads the enter and exit animations and
 * applies that duration to them.
 */
package com.bridelix.cloud.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.bridelix.cloud.R;

import java.util.List;

/**
 * 广告跑马灯
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Defaults in milliseconds, kept when the XML does not set the attributes.
     */
    private int animDuration=500;
    private boolean isSetAnimDuration=false;
    private int interval=2000;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);

        // 获取自定义属性和默认值
        //发布通告间隔时间
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        //动画时长
        isSetAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        // Recycled only after every value has been read out of it.
        typedArray.recycle();

        //设定循环间隔时间
        setFlipInterval(interval);
        //进入动画
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        // The duration is overridden only when the attribute is present; otherwise the durations
        // in the animation XML stand.
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        //退出动画
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }


    public void setViews(List<View> views) {
        // A null or empty list leaves the current views and flipping state unchanged.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        int size = views.size();
        for (int i = 0; i < size; i++) {
            addView(views.get(i));
        }
        // Flipping starts only after every new child has been added.
        startFlipping();
    }
}
