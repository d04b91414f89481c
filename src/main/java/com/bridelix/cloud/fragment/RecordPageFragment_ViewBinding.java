/*
 * Connects five layout views to RecordPageFragment fields and sends clicks on tvLogin and
 * fragmentSerach to its onViewClicked method. The constructor fails immediately if a required id
 * is missing or has the wrong type. unbind clears the fields and the two listeners and can run
 * only once.
 */
package com.bridelix.cloud.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class RecordPageFragment_ViewBinding implements Unbinder {
  private RecordPageFragment target;

  /**
   * These two views have no field on the fragment, so they are kept here for unbind to remove
   * their listeners.
   */
  private View tvLoginView;
  private View fragmentSerachView;

  public RecordPageFragment_ViewBinding(final RecordPageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if source lacks the id or the
    // view's type differs.
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layoutNo, "field 'layoutNo'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.layout_all = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layout_all'", LinearLayout.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentSerach, "method 'onViewClicked'");
    fragmentSerachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordPageFragment target = this.target;
    // target is nulled below, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.layoutNo = null;
    target.layoutTop = null;
    target.layout_all = null;
    target.refreshHomePage = null;

    // Removing the listeners drops the captured fragment reference held by each anonymous
    // listener.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    fragmentSerachView.setOnClickListener(null);
    fragmentSerachView = null;
  }
}
