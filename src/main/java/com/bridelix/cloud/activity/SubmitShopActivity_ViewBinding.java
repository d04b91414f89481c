/*
 * Wires a SubmitShopActivity to its layout. The two-argument constructor looks up eight widgets
 * into the activity's fields and gives four more views a click handler that calls onViewClicked.
 * It keeps those four views so that unbind can detach their listeners later. unbind must run once
 * only: afterwards the activity's fields and the held views are null and the listeners are gone.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class SubmitShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private SubmitShopActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View viewTvSubmit;

  private View viewRelayoutAddress;

  private View viewIvPlus;

  private View viewIvReduce;

  public SubmitShopActivity_ViewBinding(SubmitShopActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitShopActivity_ViewBinding(final SubmitShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type.
    target.et_buy_number = Utils.findRequiredViewAsType(source, R.id.et_buy_number, "field 'et_buy_number'", EditText.class);
    target.period_number = Utils.findRequiredViewAsType(source, R.id.period_number, "field 'period_number'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivimg = Utils.findRequiredViewAsType(source, R.id.ivimg, "field 'ivimg'", ImageView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tvPayAccount, "field 'tvPayAccount'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tvNamePhone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewTvSubmit = view;
    // The debouncing listener drops a click that comes too soon after an earlier one, so a double
    // tap reaches onViewClicked once. All four views share that one method and pass it the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayoutAddress, "method 'onViewClicked'");
    viewRelayoutAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'onViewClicked'");
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onViewClicked'");
    viewIvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitShopActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_buy_number = null;
    target.period_number = null;
    target.tvTitle = null;
    target.ivimg = null;
    target.tvShopPrice = null;
    target.tvPayAccount = null;
    target.tvNamePhone = null;
    target.tvAddress = null;

    // Each listener is cleared before its view reference is dropped, so the view no longer holds a
    // listener that captures the activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRelayoutAddress.setOnClickListener(null);
    viewRelayoutAddress = null;
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewIvReduce.setOnClickListener(null);
    viewIvReduce = null;
  }
}
