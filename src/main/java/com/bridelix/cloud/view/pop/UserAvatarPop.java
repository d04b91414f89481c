/*
 * Shows a full-width bottom popup with camera, album and cancel entries and reports the choice to
 * one listener. The constructor routes all three taps to onClick. onClick always dismisses the
 * popup first. It then calls the listener with 0 for the camera or 1 for the album; cancel, or no
 * listener set, ends after the dismissal.
 */
package com.bridelix.cloud.view.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bridelix.cloud.R;

/**
 * The avatar choice at the bottom of the screen: position 0 is the camera, 1 the album.
 */
public class UserAvatarPop extends PopupWindow implements View.OnClickListener {

    private UserAvatarListener userAvatarListener;

    public interface UserAvatarListener {
        void onUserAvatar(int position);
    }

    public UserAvatarPop(Activity activity) {
        // The final true makes the popup focusable, so it takes key and touch input while it is
        // shown.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_user_avatar, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.tvCamera).setOnClickListener(this);
        getContentView().findViewById(R.id.tvAlbum).setOnClickListener(this);
        getContentView().findViewById(R.id.tvCancel).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setUserAvatarListener(UserAvatarListener userAvatarListener) {
        this.userAvatarListener = userAvatarListener;
    }

    public void showPop(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (userAvatarListener == null || view.getId() == R.id.tvCancel) return;
        // Any clicked view other than the camera entry reports 1.
        userAvatarListener.onUserAvatar(view.getId() == R.id.tvCamera ? 0 : 1);
    }
}
