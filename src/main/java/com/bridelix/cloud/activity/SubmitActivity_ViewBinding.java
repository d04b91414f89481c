/*
 * Binds SubmitActivity's annotated fields to views found under a source view, and routes its three
 * click targets into onViewClicked. The one-argument constructor uses the window's decor view as
 * the source, so it needs the content view set first. unbind clears the fields and the listeners
 * and can run only once.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class SubmitActivity_ViewBinding implements Unbinder {
  private SubmitActivity target;

  private View tvSubmitView;
  private View ivPlusView;
  private View ivReduceView;

  public SubmitActivity_ViewBinding(SubmitActivity target) {
    // Looks up the views under the decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the source or has a different
    // type, and its message names the field given here.
    target.et_buy_number = Utils.findRequiredViewAsType(source, R.id.et_buy_number, "field 'et_buy_number'", EditText.class);
    target.period_number = Utils.findRequiredViewAsType(source, R.id.period_number, "field 'period_number'", TextView.class);
    target.tvprizeContent = Utils.findRequiredViewAsType(source, R.id.tvprizeContent, "field 'tvprizeContent'", TextView.class);
    target.tv_old_number = Utils.findRequiredViewAsType(source, R.id.tv_old_number, "field 'tv_old_number'", TextView.class);
    target.tvcanyu = Utils.findRequiredViewAsType(source, R.id.tvcanyu, "field 'tvcanyu'", TextView.class);
    target.tvPrizeCode = Utils.findRequiredViewAsType(source, R.id.tvPrizeCode, "field 'tvPrizeCode'", TextView.class);
    target.progress_precent = Utils.findRequiredViewAsType(source, R.id.progress_precent, "field 'progress_precent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivimg = Utils.findRequiredViewAsType(source, R.id.ivimg, "field 'ivimg'", ImageView.class);
    target.layoutPrizde = Utils.findRequiredViewAsType(source, R.id.layoutPrizde, "field 'layoutPrizde'", LinearLayout.class);
    target.pb_progressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pb_progressbar'", ProgressBar.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tv_buy_number = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tv_buy_number'", TextView.class);
    target.tvAccountJInbi = Utils.findRequiredViewAsType(source, R.id.tvAccountJInbi, "field 'tvAccountJInbi'", TextView.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tvPayAccount, "field 'tvPayAccount'", TextView.class);
    target.tv_has_number = Utils.findRequiredViewAsType(source, R.id.tv_has_number, "field 'tv_has_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    // Each view is kept so that unbind can remove its listener later.
    tvSubmitView = view;
    // The debouncing listener lets ButterKnife ignore repeated clicks that come too close
    // together. All three targets share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'onViewClicked'");
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onViewClicked'");
    ivReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_buy_number = null;
    target.period_number = null;
    target.tvprizeContent = null;
    target.tv_old_number = null;
    target.tvcanyu = null;
    target.tvPrizeCode = null;
    target.progress_precent = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.ivimg = null;
    target.layoutPrizde = null;
    target.pb_progressbar = null;
    target.layout = null;
    target.tv_buy_number = null;
    target.tvAccountJInbi = null;
    target.tvPayAccount = null;
    target.tv_has_number = null;

    // Removing the listeners stops the views from holding the activity through the callbacks.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    ivReduceView.setOnClickListener(null);
    ivReduceView = null;
  }
}
