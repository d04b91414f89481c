/*
 * Binds PaymentShopActivity's four views by id, routes clicks on layoutPayment to its
 * onViewClicked, and undoes both in unbind.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class PaymentShopActivity_ViewBinding implements Unbinder {
  private PaymentShopActivity target;

  private View view7f090154;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set
   * before this runs.
   */
  public PaymentShopActivity_ViewBinding(PaymentShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentShopActivity_ViewBinding(final PaymentShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutPayment, "field 'layoutPayment' and method 'onViewClicked'");
    target.layoutPayment = Utils.castView(view, R.id.layoutPayment, "field 'layoutPayment'", LinearLayout.class);
    view7f090154 = view;
    // The debouncing listener filters rapid repeat taps, which helps keep a double tap from
    // sending two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.framlayoutTime = Utils.findRequiredViewAsType(source, R.id.framlayoutTime, "field 'framlayoutTime'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PaymentShopActivity target = this.target;
    // A second unbind throws; clearing target and the listener stops these objects from holding
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMoney = null;
    target.layoutPayment = null;
    target.framlayoutTime = null;

    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
