/*
 * Binds PaymentActivity's four view fields from the layout and routes debounced clicks on
 * layoutPayment to onViewClicked. The layoutPayment view is also kept here so unbind() can detach
 * its listener; unbind() clears every field and may run only once.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View layoutPaymentView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Looks up views from the window's decor view, which holds them only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // layoutPayment serves as both a field and a click target, so it is looked up once, cast to
    // LinearLayout, and then given the listener.
    view = Utils.findRequiredView(source, R.id.layoutPayment, "field 'layoutPayment' and method 'onViewClicked'");
    // The cast throws if the view with this ID is not a LinearLayout.
    target.layoutPayment = Utils.castView(view, R.id.layoutPayment, "field 'layoutPayment'", LinearLayout.class);
    layoutPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.framlayoutTime = Utils.findRequiredViewAsType(source, R.id.framlayoutTime, "field 'framlayoutTime'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // Clearing target on the first call makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvMoney = null;
    target.layoutPayment = null;
    target.framlayoutTime = null;

    // Removing the listener keeps a late tap from calling onViewClicked after the fields were
    // nulled.
    layoutPaymentView.setOnClickListener(null);
    layoutPaymentView = null;
  }
}
