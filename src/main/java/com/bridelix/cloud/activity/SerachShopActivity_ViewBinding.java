/*
 * Binds SerachShopActivity's annotated view fields: the constructor finds each view by id under
 * the source view, casts it and stores it on the activity, and unbind clears the same fields.
 * Butterknife's required lookups throw if an id is missing or has the wrong type, naming the field
 * from the description string.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridelix.cloud.R;

public class SerachShopActivity_ViewBinding implements Unbinder {
  private SerachShopActivity target;

  public SerachShopActivity_ViewBinding(SerachShopActivity target) {
    // The default source is the window's decor view, so the whole content layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SerachShopActivity_ViewBinding(SerachShopActivity target, View source) {
    this.target = target;

    target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    target.refreshHomePage = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshHomePage'", SmartRefreshLayout.class);
    target.checkButton1 = Utils.findRequiredViewAsType(source, R.id.checkButton1, "field 'checkButton1'", CheckBox.class);
    target.checkButton2 = Utils.findRequiredViewAsType(source, R.id.checkButton2, "field 'checkButton2'", CheckBox.class);
    target.checkButton3 = Utils.findRequiredViewAsType(source, R.id.checkButton3, "field 'checkButton3'", CheckBox.class);
    target.viewline1 = Utils.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
    target.viewline2 = Utils.findRequiredView(source, R.id.viewline2, "field 'viewline2'");
    target.viewline3 = Utils.findRequiredView(source, R.id.viewline3, "field 'viewline3'");
    target.main_left_img = Utils.findRequiredViewAsType(source, R.id.main_left_img, "field 'main_left_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SerachShopActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binder cannot touch the activity after unbind.
    this.target = null;

    target.recyclerviewHomepage = null;
    target.refreshHomePage = null;
    target.checkButton1 = null;
    target.checkButton2 = null;
    target.checkButton3 = null;
    target.viewline1 = null;
    target.viewline2 = null;
    target.viewline3 = null;
    target.main_left_img = null;
  }
}
