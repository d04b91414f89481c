/*
 * Butter Knife binding for BuyRecordsPageFragment: the constructor looks up five views in the
 * inflated source by id and assigns them to the fragment's @BindView fields. unbind nulls those
 * fields and the stored target so the fragment no longer holds the views.
 */
package com.bridelix.cloud.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class BuyRecordsPageFragment_ViewBinding implements Unbinder {
  private BuyRecordsPageFragment target;

  public BuyRecordsPageFragment_ViewBinding(BuyRecordsPageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another class; the quoted field name appears in that error message.
    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
    target.layoutNo = Utils.findRequiredViewAsType(source, R.id.layoutNo, "field 'layoutNo'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyRecordsPageFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;
    target.layoutNo = null;
    target.layoutTop = null;
    target.iv_back = null;
  }
}
