/*
 * Connects BuyRecordsActivity's two @BindView fields to views in its layout and nulls them again
 * on unbind. The single-argument constructor uses the window's decor view as the root for lookups.
 */
package com.bridelix.cloud.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class BuyRecordsActivity_ViewBinding implements Unbinder {
  private BuyRecordsActivity target;

  public BuyRecordsActivity_ViewBinding(BuyRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyRecordsActivity_ViewBinding(BuyRecordsActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent or the view is not of the given type.
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuyRecordsActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;
  }
}
