/*
 * Binds MainActivity's seven tab layouts, and the icon and label inside each, to the activity's
 * fields, and sends every tab click to target.onViewClicked. The constructor looks up each view
 * under the source view and attaches a debouncing click listener to each layout. Each layout is
 * also kept in a field of its own so that unbind can later remove the listener from that same
 * view. unbind nulls the activity's fields and drops the listeners. It can run only once, because
 * a second call throws IllegalStateException.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelix.cloud.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; once it is null, the bindings count as cleared.
   */
  private MainActivity target;

  /**
   * The view7f… fields are kept only so that unbind can detach the listener from the exact view it
   * was set on.
   */
  private View view7f090172;

  private View view7f090171;

  private View view7f090179;

  private View view7f090177;

  private View view7f090168;

  private View view7f09017b;

  private View view7f09017a;

  public MainActivity_ViewBinding(MainActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not under source, and the description string ends up in that error;
    // castView then fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_homepage_goods, "field 'layout_homepage_goods' and method 'onViewClicked'");
    target.layout_homepage_goods = Utils.castView(view, R.id.layout_homepage_goods, "field 'layout_homepage_goods'", LinearLayout.class);
    view7f090172 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. All seven
    // tabs call the same onViewClicked, so the activity must tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and label are bound with no listener, so only a tap on the enclosing layout reaches
    // onViewClicked.
    target.img_homepage_goods = Utils.findRequiredViewAsType(source, R.id.img_homepage_goods, "field 'img_homepage_goods'", ImageView.class);
    target.tv_homepage_goods = Utils.findRequiredViewAsType(source, R.id.tv_homepage_goods, "field 'tv_homepage_goods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_homepage, "field 'layout_homepage' and method 'onViewClicked'");
    target.layout_homepage = Utils.castView(view, R.id.layout_homepage, "field 'layout_homepage'", LinearLayout.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names differ in style between tabs (imgHomepage vs img_homepage_goods), and each
    // must match the activity's field exactly.
    target.imgHomepage = Utils.findRequiredViewAsType(source, R.id.img_homepage, "field 'imgHomepage'", ImageView.class);
    target.tvHomePage = Utils.findRequiredViewAsType(source, R.id.tv_homepage, "field 'tvHomePage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_record, "field 'layout_record' and method 'onViewClicked'");
    target.layout_record = Utils.castView(view, R.id.layout_record, "field 'layout_record'", LinearLayout.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mine, "field 'layout_mine' and method 'onViewClicked'");
    target.layout_mine = Utils.castView(view, R.id.layout_mine, "field 'layout_mine'", LinearLayout.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_buy_record, "field 'layout_buy_record' and method 'onViewClicked'");
    target.layout_buy_record = Utils.castView(view, R.id.layout_buy_record, "field 'layout_buy_record'", LinearLayout.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_buy_record = Utils.findRequiredViewAsType(source, R.id.iv_buy_record, "field 'iv_buy_record'", ImageView.class);
    target.tv_buy_record = Utils.findRequiredViewAsType(source, R.id.tv_buy_record, "field 'tv_buy_record'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_shops_goods, "field 'layout_shops_goods' and method 'onViewClicked'");
    target.layout_shops_goods = Utils.castView(view, R.id.layout_shops_goods, "field 'layout_shops_goods'", LinearLayout.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_shops_goods = Utils.findRequiredViewAsType(source, R.id.img_shops_goods, "field 'img_shops_goods'", ImageView.class);
    target.tv_shops_goods = Utils.findRequiredViewAsType(source, R.id.tv_shops_goods, "field 'tv_shops_goods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_reward, "field 'layout_reward' and method 'onViewClicked'");
    target.layout_reward = Utils.castView(view, R.id.layout_reward, "field 'layout_reward'", LinearLayout.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_reward = Utils.findRequiredViewAsType(source, R.id.img_reward, "field 'img_reward'", ImageView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // This guard makes a second unbind, or an unbind after the bindings were cleared, fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a failure partway through still leaves
    // this binding marked as used.
    this.target = null;

    target.layout_homepage_goods = null;
    target.img_homepage_goods = null;
    target.tv_homepage_goods = null;
    target.layout_homepage = null;
    target.imgHomepage = null;
    target.tvHomePage = null;
    target.layout_record = null;
    target.ivRecord = null;
    target.tvRecord = null;
    target.layout_mine = null;
    target.ivMine = null;
    target.tvMine = null;
    target.layout_buy_record = null;
    target.iv_buy_record = null;
    target.tv_buy_record = null;
    target.layout_shops_goods = null;
    target.img_shops_goods = null;
    target.tv_shops_goods = null;
    target.layout_reward = null;
    target.img_reward = null;
    target.tv_reward = null;

    // Removing each listener stops the view from keeping the anonymous listener alive, which in
    // turn holds the activity; the field is then nulled too.
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
