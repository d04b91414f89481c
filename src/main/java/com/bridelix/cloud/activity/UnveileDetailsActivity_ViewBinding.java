/*
 * Binds the views of an UnveileDetailsActivity's layout into that activity's fields, and clears
 * them again. The constructor looks up each id under a source view with findRequiredViewAsType.
 * That call fails on a missing id or a view of another type, so the layout must contain every
 * listed id. unbind nulls the same fields and works once per binding. A second call throws. The
 * expected order is to construct after the layout is in place and unbind once when the views are
 * no longer needed.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class UnveileDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private UnveileDetailsActivity target;

  /**
   * Searches the whole window through its decor view. The activity's content view must already be
   * set, or the first required lookup fails.
   */
  public UnveileDetailsActivity_ViewBinding(UnveileDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched. It can be any view that contains the
   * whole layout, not only the decor view.
   */
  public UnveileDetailsActivity_ViewBinding(UnveileDetailsActivity target, View source) {
    this.target = target;

    // Each lookup passes a description string that is used only to word the error when the view is
    // missing or has the wrong type.
    target.tv_period_number = Utils.findRequiredViewAsType(source, R.id.tv_period_number, "field 'tv_period_number'", TextView.class);
    target.ivimg = Utils.findRequiredViewAsType(source, R.id.ivimg, "field 'ivimg'", ImageView.class);
    target.tvCanyu = Utils.findRequiredViewAsType(source, R.id.tvCanyu, "field 'tvCanyu'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvInAccount = Utils.findRequiredViewAsType(source, R.id.tvInAccount, "field 'tvInAccount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrizeCode = Utils.findRequiredViewAsType(source, R.id.tvPrizeCode, "field 'tvPrizeCode'", TextView.class);
    // Two RecyclerViews are bound, this one and recycleLogistcsview at the end. Their adapters are
    // not set here.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.progress_precent = Utils.findRequiredViewAsType(source, R.id.progress_precent, "field 'progress_precent'", TextView.class);
    target.pb_progressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pb_progressbar'", ProgressBar.class);
    target.layoutGrid = Utils.findRequiredViewAsType(source, R.id.layoutGrid, "field 'layoutGrid'", LinearLayout.class);
    target.layoutPrizeCode = Utils.findRequiredViewAsType(source, R.id.layoutPrizeCode, "field 'layoutPrizeCode'", RelativeLayout.class);
    target.details_materials = Utils.findRequiredViewAsType(source, R.id.details_materials, "field 'details_materials'", LinearLayout.class);
    target.layoutlogistcs = Utils.findRequiredViewAsType(source, R.id.layoutlogistcs, "field 'layoutlogistcs'", LinearLayout.class);
    target.layoutCashed = Utils.findRequiredViewAsType(source, R.id.layoutCashed, "field 'layoutCashed'", FrameLayout.class);
    target.frameFail = Utils.findRequiredViewAsType(source, R.id.frameFail, "field 'frameFail'", LinearLayout.class);
    target.tv_prize_content = Utils.findRequiredViewAsType(source, R.id.tv_prize_content, "field 'tv_prize_content'", TextView.class);
    target.iv_prize_icon = Utils.findRequiredViewAsType(source, R.id.iv_prize_icon, "field 'iv_prize_icon'", ImageView.class);
    target.content_frame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'content_frame'", FrameLayout.class);
    target.layout_prize_icon = Utils.findRequiredViewAsType(source, R.id.layout_prize_icon, "field 'layout_prize_icon'", LinearLayout.class);
    target.layout_txt = Utils.findRequiredViewAsType(source, R.id.layout_txt, "field 'layout_txt'", LinearLayout.class);
    target.framelay_txt = Utils.findRequiredViewAsType(source, R.id.framelay_txt, "field 'framelay_txt'", FrameLayout.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tvNamePhone, "field 'tvNamePhone'", TextView.class);
    target.tvFaileSecCotnent = Utils.findRequiredViewAsType(source, R.id.tvFaileSecCotnent, "field 'tvFaileSecCotnent'", TextView.class);
    target.tvNotStarted = Utils.findRequiredViewAsType(source, R.id.tvNotStarted, "field 'tvNotStarted'", TextView.class);
    target.lytFaile = Utils.findRequiredViewAsType(source, R.id.lytFaile, "field 'lytFaile'", LinearLayout.class);
    target.tvFaileCotnent = Utils.findRequiredViewAsType(source, R.id.tvFaileCotnent, "field 'tvFaileCotnent'", TextView.class);
    target.tv_logistics_sn = Utils.findRequiredViewAsType(source, R.id.tv_logistics_sn, "field 'tv_logistics_sn'", TextView.class);
    // The id looked up here is logistics_name, not tv_logistics_name. Renaming either the field or
    // the id in the layout needs this line kept in step.
    target.tv_logistics_name = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'tv_logistics_name'", TextView.class);
    target.lytShowLogistcs1 = Utils.findRequiredViewAsType(source, R.id.lytShowLogistcs1, "field 'lytShowLogistcs1'", LinearLayout.class);
    target.lytShowLogistcs2 = Utils.findRequiredViewAsType(source, R.id.lytShowLogistcs2, "field 'lytShowLogistcs2'", LinearLayout.class);
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tvConsigneeAddress, "field 'tvConsigneeAddress'", TextView.class);
    // Last required lookup. Any missing id above it stops the constructor before later fields are
    // assigned.
    target.recycleLogistcsview = Utils.findRequiredViewAsType(source, R.id.recycleLogistcsview, "field 'recycleLogistcsview'", RecyclerView.class);
  }

  /**
   * Must cover exactly the fields assigned in the constructor. A field added there but not here
   * keeps its view reachable after unbinding.
   */
  @Override
  public void unbind() {
    UnveileDetailsActivity target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the old view hierarchy.
    target.tv_period_number = null;
    target.ivimg = null;
    target.tvCanyu = null;
    target.tvStatus = null;
    target.tvInAccount = null;
    target.tvTitle = null;
    target.tvPrizeCode = null;
    target.recycler_view = null;
    target.layout = null;
    target.progress_precent = null;
    target.pb_progressbar = null;
    target.layoutGrid = null;
    target.layoutPrizeCode = null;
    target.details_materials = null;
    target.layoutlogistcs = null;
    target.layoutCashed = null;
    target.frameFail = null;
    target.tv_prize_content = null;
    target.iv_prize_icon = null;
    target.content_frame = null;
    target.layout_prize_icon = null;
    target.layout_txt = null;
    target.framelay_txt = null;
    target.tvNamePhone = null;
    target.tvFaileSecCotnent = null;
    target.tvNotStarted = null;
    target.lytFaile = null;
    target.tvFaileCotnent = null;
    target.tv_logistics_sn = null;
    target.tv_logistics_name = null;
    target.lytShowLogistcs1 = null;
    target.lytShowLogistcs2 = null;
    target.tvConsigneeAddress = null;
    target.recycleLogistcsview = null;
  }
}
