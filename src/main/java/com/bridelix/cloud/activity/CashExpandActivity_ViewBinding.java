/*
 * ButterKnife binding for CashExpandActivity. The constructor looks up three views in the source
 * root and routes submit clicks to onViewClicked through a debouncing listener, which drops rapid
 * repeat taps. unbind undoes both steps.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class CashExpandActivity_ViewBinding implements Unbinder {
  private CashExpandActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit view.
   */
  private View view7f0902df;

  public CashExpandActivity_ViewBinding(CashExpandActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public CashExpandActivity_ViewBinding(final CashExpandActivity target, View source) {
    this.target = target;

    View view;
    target.tvWalletMoney = Utils.findRequiredViewAsType(source, R.id.tvWalletMoney, "field 'tvWalletMoney'", TextView.class);
    target.tvWalletjinbi = Utils.findRequiredViewAsType(source, R.id.tvWalletjinbi, "field 'tvWalletjinbi'", TextView.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashExpandActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWalletMoney = null;
    target.tvWalletjinbi = null;
    target.edit_number = null;

    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
  }
}
