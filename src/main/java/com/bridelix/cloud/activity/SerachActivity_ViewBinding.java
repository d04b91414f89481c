/*
 * Binds SerachActivity's annotated fields to views found under a root view. It also sends
 * tv_serach and tvClear clicks to onViewClicked through debouncing listeners. The one-argument
 * constructor searches the window's decor view, so it has to run after setContentView. unbind
 * nulls every bound field and detaches both click listeners, and calling it a second time throws.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class SerachActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SerachActivity target;

  /**
   * Holds the tv_serach view so unbind can detach its listener.
   */
  private View view2131297055;

  /**
   * Holds the tvClear view for the same reason.
   */
  private View view2131296937;

  public SerachActivity_ViewBinding(SerachActivity target) {
    // The decor view is the root of the window's whole view tree, so any id set by setContentView
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  public SerachActivity_ViewBinding(final SerachActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an IllegalStateException whose message names
    // the field in quotes.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.et_serach = Utils.findRequiredViewAsType(source, R.id.et_serach, "field 'et_serach'", EditText.class);
    target.layoutSerach = Utils.findRequiredViewAsType(source, R.id.layoutSerach, "field 'layoutSerach'", LinearLayout.class);
    target.viewList = Utils.findRequiredView(source, R.id.viewList, "field 'viewList'");
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
    target.checkButton1 = Utils.findRequiredViewAsType(source, R.id.checkButton1, "field 'checkButton1'", CheckBox.class);
    target.lyt_all = Utils.findRequiredViewAsType(source, R.id.lyt_all, "field 'lyt_all'", RelativeLayout.class);
    target.checkButton2 = Utils.findRequiredViewAsType(source, R.id.checkButton2, "field 'checkButton2'", CheckBox.class);
    target.checkButton3 = Utils.findRequiredViewAsType(source, R.id.checkButton3, "field 'checkButton3'", CheckBox.class);
    target.viewline1 = Utils.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
    target.viewline2 = Utils.findRequiredView(source, R.id.viewline2, "field 'viewline2'");
    target.viewline3 = Utils.findRequiredView(source, R.id.viewline3, "field 'viewline3'");
    target.main_left_img = Utils.findRequiredViewAsType(source, R.id.main_left_img, "field 'main_left_img'", ImageView.class);
    target.rltNoSearchList = Utils.findRequiredViewAsType(source, R.id.rltNoSearchList, "field 'rltNoSearchList'", RelativeLayout.class);
    target.layout_vCode = Utils.findRequiredViewAsType(source, R.id.layout_vCode, "field 'layout_vCode'", LinearLayout.class);
    target.tvWxCode = Utils.findRequiredViewAsType(source, R.id.wxCode, "field 'tvWxCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_serach, "method 'onViewClicked'");
    view2131297055 = view;
    // The debouncing listener drops repeat clicks that come before the main thread has handled the
    // first one, so a double tap sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SerachActivity target = this.target;
    // The target is read and cleared first, so a second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.et_serach = null;
    target.layoutSerach = null;
    target.viewList = null;
    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;
    target.checkButton1 = null;
    target.lyt_all = null;
    target.checkButton2 = null;
    target.checkButton3 = null;
    target.viewline1 = null;
    target.viewline2 = null;
    target.viewline3 = null;
    target.main_left_img = null;
    target.rltNoSearchList = null;
    target.layout_vCode = null;
    target.tvWxCode = null;

    // Detaching the listeners drops their references to the activity, which the views could
    // otherwise keep alive.
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}
