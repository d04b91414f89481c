/*
 * Wires MyWithdrawActivity's tvShare view to its onViewClicked method through a debounced
 * listener, so a rapid double tap sends a single request. unbind() removes the listener and may
 * only be called once.
 */
package com.bridelix.cloud.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class MyWithdrawActivity_ViewBinding implements Unbinder {
  private MyWithdrawActivity target;

  private View tvShareView;

  @UiThread
  public MyWithdrawActivity_ViewBinding(MyWithdrawActivity target) {
    // Looks up views from the window's decor view, so it only succeeds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWithdrawActivity_ViewBinding(final MyWithdrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener keeps a late tap from reaching an unbound activity.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
