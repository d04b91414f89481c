/*
 * Connects the four views that RewardPageFragment uses to its fields. It registers no click
 * listeners, so unbind only has to null the fields and clear the target, and a second call throws.
 */
package com.bridelix.cloud.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;
import com.bridelix.cloud.view.MyGridView;

public class RewardPageFragment_ViewBinding implements Unbinder {
  private RewardPageFragment target;

  public RewardPageFragment_ViewBinding(RewardPageFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if source lacks the id or the
    // view's type differs.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
    target.rltReward = Utils.findRequiredViewAsType(source, R.id.rltReward, "field 'rltReward'", RelativeLayout.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
    target.gview = Utils.findRequiredViewAsType(source, R.id.gview, "field 'gview'", MyGridView.class);
  }

  @Override
  public void unbind() {
    RewardPageFragment target = this.target;
    // The target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_view = null;
    target.rltReward = null;
    target.layout_top = null;
    target.gview = null;
  }
}
