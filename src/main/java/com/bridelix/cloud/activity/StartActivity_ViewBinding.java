/*
 * Binds StartActivity's tvTime and image fields from the source view and routes clicks on tvTime
 * to onViewClicked through a debouncing listener, which ignores repeat clicks fired too close
 * together. The clicked view is kept in tvTimeView so unbind can remove its listener after
 * clearing the fields.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View tvTimeView;

  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.image = null;

    // Clearing the listener stops the view from holding a reference to the activity through the
    // click callback.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
