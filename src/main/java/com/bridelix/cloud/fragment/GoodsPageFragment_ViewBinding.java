/*
 * Connects GoodsPageFragment's view fields to the views in its inflated layout, and routes clicks
 * on the search frame and the search row to onViewClicked. The constructor does every lookup and
 * keeps the two clickable views in their own fields, so unbind can detach their listeners. unbind
 * then nulls every field it set on the fragment.
 */
package com.bridelix.cloud.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class GoodsPageFragment_ViewBinding implements Unbinder {
  private GoodsPageFragment target;

  private View view7f0900cb;

  private View view7f090227;

  public GoodsPageFragment_ViewBinding(final GoodsPageFragment target, View source) {
    this.target = target;

    // view is reused for each view that also gets a click listener, since it is needed both for
    // the cast and for setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.fragmentSerach, "field 'fragmentSerach' and method 'onViewClicked'");
    target.fragmentSerach = Utils.castView(view, R.id.fragmentSerach, "field 'fragmentSerach'", FrameLayout.class);
    view7f0900cb = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The required lookups fail instead of returning null when an id is absent from the layout, so
    // every field is non-null after construction.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.checkButton1 = Utils.findRequiredViewAsType(source, R.id.checkButton1, "field 'checkButton1'", CheckBox.class);
    target.checkButton2 = Utils.findRequiredViewAsType(source, R.id.checkButton2, "field 'checkButton2'", CheckBox.class);
    target.checkButton3 = Utils.findRequiredViewAsType(source, R.id.checkButton3, "field 'checkButton3'", CheckBox.class);
    target.viewline1 = Utils.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
    target.viewline2 = Utils.findRequiredView(source, R.id.viewline2, "field 'viewline2'");
    target.viewline3 = Utils.findRequiredView(source, R.id.viewline3, "field 'viewline3'");
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rltSearch, "field 'rltSearch' and method 'onViewClicked'");
    target.rltSearch = Utils.castView(view, R.id.rltSearch, "field 'rltSearch'", RelativeLayout.class);
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsPageFragment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentSerach = null;
    target.recyclerView = null;
    target.checkButton1 = null;
    target.checkButton2 = null;
    target.checkButton3 = null;
    target.viewline1 = null;
    target.viewline2 = null;
    target.viewline3 = null;
    target.layoutTop = null;
    target.rltSearch = null;
    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;

    // The listeners are removed from the stored views because they reach the fragment through
    // target.
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
  }
}
