/*
 * Butter Knife binding for HomeGoodsPageFragment. The constructor looks up the four annotated
 * views by id in the inflated layout and assigns them to the fragment's fields, and the lookup
 * fails if a view is missing or has the wrong type. unbind sets those fields back to null.
 */
package com.bridelix.cloud.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;
import com.bridelix.cloud.view.BannerView;

public class HomeGoodsPageFragment_ViewBinding implements Unbinder {
  private HomeGoodsPageFragment target;

  @UiThread
  public HomeGoodsPageFragment_ViewBinding(HomeGoodsPageFragment target, View source) {
    this.target = target;

    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    target.xTablayoutshop = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'xTablayoutshop'", TabLayout.class);
    target.viewpageshop = Utils.findRequiredViewAsType(source, R.id.viewpageshop, "field 'viewpageshop'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeGoodsPageFragment target = this.target;
    // target also acts as the bound flag: unbind can succeed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshHomePage = null;
    target.banner = null;
    target.xTablayoutshop = null;
    target.viewpageshop = null;
  }
}
