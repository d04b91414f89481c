/*
 * Binds the nickname screen's text field and clear icon, and routes clicks on the icon to the
 * activity's onViewClicked. unbind reverses both steps and may run only once.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  private UpdateNickNameActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View viewClearImg;

  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    // Uses the window's decor view as the search root. The content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickTxt = Utils.findRequiredViewAsType(source, R.id.etNickTxt, "field 'etNickTxt'", EditText.class);
    // One lookup serves both the field and the click handler. The description names both so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.clear_img, "field 'clear_img' and method 'onViewClicked'");
    target.clear_img = Utils.castView(view, R.id.clear_img, "field 'clear_img'", ImageView.class);
    viewClearImg = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous one is still being
    // handled, so a double tap clears the field only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickTxt = null;
    target.clear_img = null;

    // Detaching the listener stops later clicks from calling into the activity through this
    // binding.
    viewClearImg.setOnClickListener(null);
    viewClearImg = null;
  }
}
