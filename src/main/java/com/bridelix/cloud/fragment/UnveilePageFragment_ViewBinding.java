/*
 * Connects UnveilePageFragment's bound view fields to an inflated layout and routes the clicks of
 * three views to onViewClicked. The constructor looks up every view by id in source and assigns
 * the fields directly. layout_top, layoutLasting and fragmentSerach also get click listeners, and
 * the binding keeps those three views so unbind can detach them. unbind clears every field and
 * listener and may run only once.
 */
package com.bridelix.cloud.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class UnveilePageFragment_ViewBinding implements Unbinder {
  private UnveilePageFragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View layoutTopClickView;
  private View layoutLastingClickView;
  private View fragmentSerachClickView;

  public UnveilePageFragment_ViewBinding(UnveilePageFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.framelayout_txt = Utils.findRequiredViewAsType(source, R.id.framelayout_txt, "field 'framelayout_txt'", FrameLayout.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
    // The untyped lookup is used here because the view is needed both as a plain View for the
    // listener and, after castView, as the LinearLayout field.
    view = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top' and method 'onViewClicked'");
    target.layout_top = Utils.castView(view, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    layoutTopClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, and passes the rest to doClick, which forwards the clicked view so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLasting, "field 'layoutLasting' and method 'onViewClicked'");
    target.layoutLasting = Utils.castView(view, R.id.layoutLasting, "field 'layoutLasting'", LinearLayout.class);
    layoutLastingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no click handling, so each is looked up and cast in one step; a
    // missing id or a wrong type throws with the quoted field description.
    target.layoutComing = Utils.findRequiredViewAsType(source, R.id.layoutComing, "field 'layoutComing'", LinearLayout.class);
    target.tvComingTitle = Utils.findRequiredViewAsType(source, R.id.tvComingTitle, "field 'tvComingTitle'", TextView.class);
    target.tvComingAccount = Utils.findRequiredViewAsType(source, R.id.tvComingAccount, "field 'tvComingAccount'", TextView.class);
    target.ivComingImg = Utils.findRequiredViewAsType(source, R.id.ivComingImg, "field 'ivComingImg'", ImageView.class);
    target.tvComingInAccount = Utils.findRequiredViewAsType(source, R.id.tvComingInAccount, "field 'tvComingInAccount'", TextView.class);
    target.tvLastTitle = Utils.findRequiredViewAsType(source, R.id.tvLastTitle, "field 'tvLastTitle'", TextView.class);
    target.tvLastAccount = Utils.findRequiredViewAsType(source, R.id.tvLastAccount, "field 'tvLastAccount'", TextView.class);
    target.tvLastInAccount = Utils.findRequiredViewAsType(source, R.id.tvLastInAccount, "field 'tvLastInAccount'", TextView.class);
    target.ivLastingimg = Utils.findRequiredViewAsType(source, R.id.ivLastingimg, "field 'ivLastingimg'", ImageView.class);
    target.ivLastInImg = Utils.findRequiredViewAsType(source, R.id.ivLastInImg, "field 'ivLastInImg'", ImageView.class);
    target.tvPrizeCode = Utils.findRequiredViewAsType(source, R.id.tvPrizeCode, "field 'tvPrizeCode'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tvJoin, "field 'tvJoin'", TextView.class);
    target.tvPrizeTime = Utils.findRequiredViewAsType(source, R.id.tvPrizeTime, "field 'tvPrizeTime'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    // fragmentSerach has no field in the fragment, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.fragmentSerach, "method 'onViewClicked'");
    fragmentSerachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UnveilePageFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.framelayout_txt = null;
    target.refreshHomePage = null;
    target.layout_top = null;
    target.layoutLasting = null;
    target.layoutComing = null;
    target.tvComingTitle = null;
    target.tvComingAccount = null;
    target.ivComingImg = null;
    target.tvComingInAccount = null;
    target.tvLastTitle = null;
    target.tvLastAccount = null;
    target.tvLastInAccount = null;
    target.ivLastingimg = null;
    target.ivLastInImg = null;
    target.tvPrizeCode = null;
    target.tvJoin = null;
    target.tvPrizeTime = null;
    target.layoutTop = null;

    // Listeners are detached as well as the fields nulled, because each anonymous listener
    // captures the fragment and would otherwise stay reachable from its view.
    layoutTopClickView.setOnClickListener(null);
    layoutTopClickView = null;
    layoutLastingClickView.setOnClickListener(null);
    layoutLastingClickView = null;
    fragmentSerachClickView.setOnClickListener(null);
    fragmentSerachClickView = null;
  }
}
