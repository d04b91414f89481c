/*
 * Connects ProductGoodsDetailsActivity's bound fields and click handler to views found under a
 * root view. Each field is looked up by id and cast to its declared type, and the lookup fails
 * with the quoted description if the view is missing. The five clickable views get a debouncing
 * listener that forwards to onViewClicked, and each is kept in a field so unbind can detach it.
 * unbind clears the activity's fields and those listeners and may run only once.
 */
package com.bridelix.cloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.bridelix.cloud.R;

public class ProductGoodsDetailsActivity_ViewBinding implements Unbinder {
  private ProductGoodsDetailsActivity target;

  private View view7f090187;

  private View view7f09012e;

  private View view7f09012b;

  private View view7f09015e;

  private View view7f09015f;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ProductGoodsDetailsActivity_ViewBinding(ProductGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductGoodsDetailsActivity_ViewBinding(final ProductGoodsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", ImageView.class);
    // Kept so unbind can remove the listener; layoutShoucang and layoutSubmit are held only in
    // such fields because the activity has no field for them.
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'iv_reduce' and method 'onViewClicked'");
    target.iv_reduce = Utils.castView(view, R.id.iv_reduce, "field 'iv_reduce'", ImageView.class);
    view7f09012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'iv_plus' and method 'onViewClicked'");
    target.iv_plus = Utils.castView(view, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    view7f09012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_buy_number = Utils.findRequiredViewAsType(source, R.id.et_buy_number, "field 'et_buy_number'", EditText.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutShoucang, "method 'onViewClicked'");
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSubmit, "method 'onViewClicked'");
    view7f09015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductGoodsDetailsActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.recyclerView = null;
    target.iv_reduce = null;
    target.iv_plus = null;
    target.et_buy_number = null;
    target.title_bar = null;
    target.ivCollection = null;

    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
    view7f09015f.setOnClickListener(null);
    view7f09015f = null;
  }
}
