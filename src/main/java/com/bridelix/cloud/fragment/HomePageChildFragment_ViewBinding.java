/*
 * Butter Knife binding for HomePageChildFragment. The constructor finds the grid RecyclerView by
 * id and assigns it, failing if it is missing or has the wrong type. unbind clears the field.
 */
package com.bridelix.cloud.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class HomePageChildFragment_ViewBinding implements Unbinder {
  private HomePageChildFragment target;

  @UiThread
  public HomePageChildFragment_ViewBinding(HomePageChildFragment target, View source) {
    this.target = target;

    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomePageChildFragment target = this.target;
    // target also acts as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHomepage = null;
  }
}
