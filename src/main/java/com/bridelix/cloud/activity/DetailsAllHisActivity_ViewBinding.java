/*
 * ButterKnife binding for DetailsAllHisActivity. The constructor looks up fourteen views under the
 * source root and assigns each to its field on the target, and unbind sets each of them back to
 * null. No click listeners are bound here, so unbinding only clears fields.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class DetailsAllHisActivity_ViewBinding implements Unbinder {
  private DetailsAllHisActivity target;

  public DetailsAllHisActivity_ViewBinding(DetailsAllHisActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView has
    // inflated activity_details_his.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsAllHisActivity_ViewBinding(DetailsAllHisActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if a view is missing or has the wrong class, so
    // layout and fields must change together.
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
    target.layoutPrizde = Utils.findRequiredViewAsType(source, R.id.layoutPrizde, "field 'layoutPrizde'", LinearLayout.class);
    target.tvprizeContent = Utils.findRequiredViewAsType(source, R.id.tvprizeContent, "field 'tvprizeContent'", TextView.class);
    target.tvPrizeCode = Utils.findRequiredViewAsType(source, R.id.tvPrizeCode, "field 'tvPrizeCode'", TextView.class);
    target.period_number = Utils.findRequiredViewAsType(source, R.id.period_number, "field 'period_number'", TextView.class);
    target.tvcanyu = Utils.findRequiredViewAsType(source, R.id.tvcanyu, "field 'tvcanyu'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivimg = Utils.findRequiredViewAsType(source, R.id.ivimg, "field 'ivimg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_old_number = Utils.findRequiredViewAsType(source, R.id.tv_old_number, "field 'tv_old_number'", TextView.class);
    target.pb_progressbar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'pb_progressbar'", ProgressBar.class);
    // The LinearLayout is named layout, the same as its id; its left padding is set from the
    // progress proportion in initTopData.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.progress_precent = Utils.findRequiredViewAsType(source, R.id.progress_precent, "field 'progress_precent'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsAllHisActivity target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbind. Any code that runs
    // after unbind must not touch these fields.
    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;
    target.layoutPrizde = null;
    target.tvprizeContent = null;
    target.tvPrizeCode = null;
    target.period_number = null;
    target.tvcanyu = null;
    target.tvStatus = null;
    target.ivimg = null;
    target.tvTitle = null;
    target.tv_old_number = null;
    target.pb_progressbar = null;
    target.layout = null;
    target.progress_precent = null;
  }
}
