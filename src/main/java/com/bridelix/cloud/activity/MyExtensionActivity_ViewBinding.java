/*
 * Connects MyExtensionActivity to its layout: the constructor looks up seven required views and
 * stores them in the activity's fields, then attaches click handlers to six more views that all
 * call the same target.onViewClicked(View). Click handlers are debounced, so a rapid second tap is
 * dropped rather than handled twice. The binding keeps the clickable views so that unbind() can
 * detach their listeners; unbind() must run at most once, and a second call throws.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class MyExtensionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); unbind() uses it to tell whether
   * bindings are still live.
   */
  private MyExtensionActivity target;

  /**
   * The six View fields exist only so unbind() can remove the listeners attached in the
   * constructor; the activity never sees them.
   */
  private View tvOutView;

  private View cashExtendView;

  private View layoutPromotionView;

  private View tvShareView;

  private View layoutCapyView;

  private View rltPromotionView;

  @UiThread
  public MyExtensionActivity_ViewBinding(MyExtensionActivity target) {
    // Searches the whole window from the decor view, so it only finds the IDs once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExtensionActivity_ViewBinding(final MyExtensionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.tv_freeze_money = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'tv_freeze_money'", TextView.class);
    target.tv_member_commission_count = Utils.findRequiredViewAsType(source, R.id.tv_member_commission_count, "field 'tv_member_commission_count'", TextView.class);
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.tv_today_get_money = Utils.findRequiredViewAsType(source, R.id.tv_today_get_money, "field 'tv_today_get_money'", TextView.class);
    target.tv_total_get_money = Utils.findRequiredViewAsType(source, R.id.tv_total_get_money, "field 'tv_total_get_money'", TextView.class);
    target.tv_get_money = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tv_get_money'", TextView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    // These six views share one handler, so onViewClicked must branch on p0.getId() to tell tvOut,
    // cashExtend, layoutpromotion, tvShare, layoutCapy and rltPromotion apart.
    view = Utils.findRequiredView(source, R.id.tvOut, "method 'onViewClicked'");
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cashExtend, "method 'onViewClicked'");
    cashExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutpromotion, "method 'onViewClicked'");
    layoutPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCapy, "method 'onViewClicked'");
    layoutCapyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltPromotion, "method 'onViewClicked'");
    rltPromotionView = view;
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
    // Clearing this.target first makes any later call fail the null check with "Bindings already
    // cleared.".
    MyExtensionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references lets the activity's views be released once it is gone.
    target.tv_freeze_money = null;
    target.tv_member_commission_count = null;
    target.recyclerviewHomepage = null;
    target.tv_today_get_money = null;
    target.tv_total_get_money = null;
    target.tv_get_money = null;
    target.tv_invite_code = null;

    // Removing each listener stops a late click from calling into an activity whose fields are now
    // null.
    tvOutView.setOnClickListener(null);
    tvOutView = null;
    cashExtendView.setOnClickListener(null);
    cashExtendView = null;
    layoutPromotionView.setOnClickListener(null);
    layoutPromotionView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    layoutCapyView.setOnClickListener(null);
    layoutCapyView = null;
    rltPromotionView.setOnClickListener(null);
    rltPromotionView = null;
  }
}
