/*
 * ButterKnife binding that looks up tvBack in the source root and assigns it to CompleteActivity;
 * unbind clears it.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class CompleteActivity_ViewBinding implements Unbinder {
  private CompleteActivity target;

  public CompleteActivity_ViewBinding(CompleteActivity target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteActivity_ViewBinding(CompleteActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    CompleteActivity target = this.target;
    // Calling unbind twice throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
  }
}
