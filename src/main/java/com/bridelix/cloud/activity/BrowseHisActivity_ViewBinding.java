/*
 * Connects the two @BindView fields of BrowseHisActivity to views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.bridelix.cloud.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class BrowseHisActivity_ViewBinding implements Unbinder {
  private BrowseHisActivity target;

  public BrowseHisActivity_ViewBinding(BrowseHisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowseHisActivity_ViewBinding(BrowseHisActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrowseHisActivity target = this.target;
    // unbind works once. A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;
  }
}
