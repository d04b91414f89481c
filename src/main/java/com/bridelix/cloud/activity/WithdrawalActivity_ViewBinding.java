/*
 * Binds the withdrawal screen's four input fields and balance label, and routes clicks on the
 * submit button to the activity's onViewClicked. unbind nulls the fields and detaches the click
 * listener, and throws if called twice.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * The submit button is not stored in an activity field. This reference exists only so unbind can
   * remove its listener.
   */
  private View viewSubmit;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tvWithMoney = Utils.findRequiredViewAsType(source, R.id.tvWithMoney, "field 'tvWithMoney'", TextView.class);
    target.etAliAccont = Utils.findRequiredViewAsType(source, R.id.etAliAccont, "field 'etAliAccont'", EditText.class);
    target.etSecAliAccont = Utils.findRequiredViewAsType(source, R.id.etSecAliAccont, "field 'etSecAliAccont'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    // Required lookup: a layout without tvSubmit fails here even though no field receives the
    // view.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewSubmit = view;
    // Debouncing drops a second click that arrives while the first is still being handled, so one
    // tap sends at most one request through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Fails on a repeated unbind rather than detaching the listener twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithMoney = null;
    target.etAliAccont = null;
    target.etSecAliAccont = null;
    target.etName = null;
    target.etMoney = null;

    // After this, taps on the submit button no longer reach the activity through this binding.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
