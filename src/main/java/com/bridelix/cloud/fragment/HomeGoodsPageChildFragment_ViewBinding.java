/*
 * Butter Knife binding for HomeGoodsPageChildFragment: the constructor finds the RecyclerView in
 * the inflated view and assigns it to the fragment's field, and unbind sets that field back to
 * null.
 */
package com.bridelix.cloud.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class HomeGoodsPageChildFragment_ViewBinding implements Unbinder {
  private HomeGoodsPageChildFragment target;

  public HomeGoodsPageChildFragment_ViewBinding(HomeGoodsPageChildFragment target, View source) {
    this.target = target;

    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsPageChildFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
  }
}
