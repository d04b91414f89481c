/*
 * Binds MyAccountActivity's recycler view, recharge layout and two text views to its fields. Only
 * layoutRecharge gets a debouncing listener, which calls onViewClicked. unbind nulls the four
 * fields and detaches that listener, and it throws if called a second time.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Kept only so that unbind can remove the listener from the same view.
   */
  private View view7f090159;

  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the decor view as root, so the content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    // Fails if the id is missing; castView then fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layoutRecharge, "field 'layoutRecharge' and method 'onViewClicked'");
    target.layoutRecharge = Utils.castView(view, R.id.layoutRecharge, "field 'layoutRecharge'", LinearLayout.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_game_money = Utils.findRequiredViewAsType(source, R.id.tv_game_money, "field 'tv_game_money'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws here instead of acting on a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.layoutRecharge = null;
    target.tv_game_money = null;
    target.tvMoney = null;

    // Detaching the listener lets the view stop holding a reference to the activity.
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
  }
}
