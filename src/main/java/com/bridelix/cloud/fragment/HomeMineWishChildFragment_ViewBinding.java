/*
 * Butter Knife binding for HomeMineWishChildFragment. The constructor finds the grid RecyclerView
 * and the refresh layout by id and assigns them to the fragment, failing if either is missing or
 * has the wrong type. unbind sets both fields back to null. The header views are found by the
 * fragment itself instead.
 */
package com.bridelix.cloud.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class HomeMineWishChildFragment_ViewBinding implements Unbinder {
  private HomeMineWishChildFragment target;

  @UiThread
  public HomeMineWishChildFragment_ViewBinding(HomeMineWishChildFragment target, View source) {
    this.target = target;

    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeMineWishChildFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;
  }
}
