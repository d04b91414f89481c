/*
 * Butter Knife binding for HomeAllPageFragment: the constructor finds the tab layout and the pager
 * in the inflated view and assigns them to the fragment's fields, and unbind sets those fields
 * back to null.
 */
package com.bridelix.cloud.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bridelix.cloud.R;

public class HomeAllPageFragment_ViewBinding implements Unbinder {
  private HomeAllPageFragment target;

  public HomeAllPageFragment_ViewBinding(HomeAllPageFragment target, View source) {
    this.target = target;

    target.xTablayoutshop = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'xTablayoutshop'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeAllPageFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayoutshop = null;
    target.view_pager = null;
  }
}
