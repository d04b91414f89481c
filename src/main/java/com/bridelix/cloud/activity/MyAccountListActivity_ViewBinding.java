/*
 * Binds MyAccountListActivity's recycler view and refresh layout to its fields, with no click
 * listeners. unbind nulls both fields and throws if it is called again.
 */
package com.bridelix.cloud.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class MyAccountListActivity_ViewBinding implements Unbinder {
  private MyAccountListActivity target;

  public MyAccountListActivity_ViewBinding(MyAccountListActivity target) {
    // Looks up views under the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountListActivity_ViewBinding(MyAccountListActivity target, View source) {
    this.target = target;

    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.home_refresh_layout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'home_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountListActivity target = this.target;
    // This guard makes a repeat unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.home_refresh_layout = null;
  }
}
