/*
 * Butter Knife binding for HomeCharterGoodsChildFragment: the constructor finds the RecyclerView
 * and the SmartRefreshLayout in the inflated view and assigns them to the fragment's fields.
 * unbind clears the fields again; the header views are not included here because the fragment
 * finds them itself inside the header layout.
 */
package com.bridelix.cloud.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class HomeCharterGoodsChildFragment_ViewBinding implements Unbinder {
  private HomeCharterGoodsChildFragment target;

  public HomeCharterGoodsChildFragment_ViewBinding(HomeCharterGoodsChildFragment target,
      View source) {
    this.target = target;

    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeCharterGoodsChildFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;
  }
}
