/*
 * Base dialog fragment that shows itself as an untitled, transparent, centred window whose width
 * is the screen width less 76dp. showDialog creates a subclass by reflection, attaches optional
 * arguments and shows it through the activity's support fragment manager. onCreateView and onStart
 * then shape the window. Exceptions raised while showing are printed and swallowed, so the dialog
 * simply does not appear.
 */
package com.veltelor.framework.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * DF基类
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * Read in onCreateView, so it must be set before the dialog's view is created; it defaults to
     * false.
     */
    private boolean canceledOnTouchOutside;
    /**
     * Static, so the counter and fragmentTag are shared by every instance of every subclass. Each
     * onCreate increments mId and rebuilds the tag: for example, the third creation overall of a
     * SampleDialog gives "SampleDialog3".
     */
    private static long mId;
    private static String fragmentTag;
    public static final String EXTRA_DATA = "extra_data";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId++;
        fragmentTag = this.getClass().getSimpleName() + mId;
    }

    public static void showDialog(FragmentActivity fragmentActivity, Class fragmentClazz, Bundle args) {
        BaseDialogFragment dialogFragment = null;
        try {
            // Looks up the same class by name and calls its no-arg constructor, so fragmentClazz
            // must be a BaseDialogFragment subclass with an accessible no-argument constructor.
            Class dialogClass = Class.forName(fragmentClazz.getName());
            dialogFragment = (BaseDialogFragment) dialogClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When args is null, the fragment keeps whatever arguments its constructor set.
        if (args != null) {
            dialogFragment.setArguments(args);
        }
        dialogFragment.show(fragmentActivity);
    }

    /**
     * Override onStart() to set the width/height of the window created by the dialog:
     */
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            //取得屏幕的宽度像素
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            // Example: a 1080px wide screen at density 3.0 gives 1080 - 228 = 852px. The height
            // wraps the content.
            dialog.getWindow().setLayout(width - dip2px(getContext(), 76), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Must be called before show to affect the window.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    //dialog是否可以取消
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //取消标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //取消白色背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置dialog的gravity为center
        getDialog().getWindow().setGravity(Gravity.CENTER);
        //点击外部是否可以取消
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The window settings above apply to every subclass whose onCreateView calls super.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void show(FragmentActivity fragmentActivity) {
        if (fragmentActivity != null) {
            if (fragmentActivity instanceof FragmentActivity) {
                try {
                    super.show(fragmentActivity.getSupportFragmentManager(), fragmentTag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A null host is only logged, so nothing is shown and no exception reaches the caller.
            Log.d(this.getClass().getName(), "this.getActivity() is null");
        }
    }

    public void show(Activity activity) {
        if (activity != null) {
            // A host that is not a FragmentActivity is ignored without any log.
            if (activity instanceof FragmentActivity) {
                try {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    super.show(fragmentActivity.getSupportFragmentManager(), fragmentTag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.d(this.getClass().getName(), "this.getActivity() is null");
        }
    }

    public int dip2px(Context context, int dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 76dp at density 2.0 gives
        // 152.5, which becomes 152px.
        return (int) (dipValue * scale + 0.5f);
    }
}
