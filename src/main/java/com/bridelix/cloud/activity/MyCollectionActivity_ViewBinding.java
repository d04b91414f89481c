/*
 * Binds MyCollectionActivity's RecyclerView and SmartRefreshLayout fields to views under a given
 * root, and registers no click listeners. Both lookups are required, so the activity's layout must
 * already be set. unbind clears the fields and may run only once.
 */
package com.bridelix.cloud.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Searches the window's decor view, so the ids may sit anywhere in the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;
  }
}
