/*
 * Builds the scale-and-fade animations for a dialog appearing and leaving. In grows from 90% to
 * full size while fading in; out shrinks back to 90% while fading out. Both run 200 ms about the
 * view's centre. Each call returns a new set.
 */
package com.veltelor.framework.widget.dialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * 弹窗显示/消失动画
 */
public class AnimationLoader {
    private static final long DURATION = 200;

    public static AnimationSet getInAnimation(Context context) {
        return build(0.9f, 1f, 0f, 1f);
    }

    public static AnimationSet getOutAnimation(Context context) {
        return build(1f, 0.9f, 1f, 0f);
    }

    private static AnimationSet build(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        // true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        // The duration set here applies to both children.
        set.setDuration(DURATION);
        return set;
    }
}
