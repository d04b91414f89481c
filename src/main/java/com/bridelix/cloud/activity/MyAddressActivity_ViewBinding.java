/*
 * Wires MyAddressActivity's annotated fields to views found under a given root view and routes
 * clicks on the two add-address layouts to its onViewClicked. The constructor must run after the
 * activity's layout has been set, because every lookup is required and fails when the id is
 * missing or has the wrong type. unbind reverses all of this and may be called only once.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view; view7f090149 plays the
   * same role for the empty-state layout.
   */
  private View view7f090164;

  private View view7f090149;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Uses the window's decor view as the search root, so the ids can sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerviewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerview_address, "field 'recyclerviewAddress'", RecyclerView.class);
    target.activityEmptyaddress = Utils.findRequiredViewAsType(source, R.id.activityEmptyaddress, "field 'activityEmptyaddress'", LinearLayout.class);
    target.activity_my_address = Utils.findRequiredViewAsType(source, R.id.activity_my_address, "field 'activity_my_address'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_add_address, "field 'layout_add_address' and method 'onViewClicked'");
    target.layout_add_address = Utils.castView(view, R.id.layout_add_address, "field 'layout_add_address'", LinearLayout.class);
    view7f090164 = view;
    // The debouncing listener drops clicks that follow the first before the main looper runs
    // again, so a double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEmptyAddress, "field 'layoutEmptyAddress' and method 'onViewClicked'");
    target.layoutEmptyAddress = Utils.castView(view, R.id.layoutEmptyAddress, "field 'layoutEmptyAddress'", LinearLayout.class);
    view7f090149 = view;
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
    MyAddressActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewAddress = null;
    target.activityEmptyaddress = null;
    target.activity_my_address = null;
    target.layout_add_address = null;
    target.layoutEmptyAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
  }
}
