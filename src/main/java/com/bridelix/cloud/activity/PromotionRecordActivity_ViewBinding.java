/*
 * Finds PromotionRecordActivity's recycler view and refresh layout by id under a root view,
 * casting each to its field type and failing with the quoted description if one is missing. unbind
 * nulls both fields, and a second call throws.
 */
package com.bridelix.cloud.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class PromotionRecordActivity_ViewBinding implements Unbinder {
  private PromotionRecordActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public PromotionRecordActivity_ViewBinding(PromotionRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionRecordActivity_ViewBinding(PromotionRecordActivity target, View source) {
    this.target = target;

    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PromotionRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;
  }
}
